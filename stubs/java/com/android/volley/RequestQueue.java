// Stand-in for Volley's RequestQueue: add() sends a request on a background thread and delivers
// its answer or error on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import e.c.c.o.h_2;

public class RequestQueue {
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public void add(final h_2 request) {
        // A new thread for each request; real Volley shares a fixed pool of dispatcher threads.
        new Thread(() -> {
            try {
                final String response = request.perform();
                mainThread.post(() -> request.deliverResponse(response));
            } catch (final VolleyError error) {
                mainThread.post(() -> request.deliverError(error));
            }
        }, "volley-request").start();
    }
}
