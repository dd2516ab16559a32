// Stand-in for WorkManager's implementation: null until its initializer runs; a periodic request
// runs its worker at once on a background thread, then again each period, a new worker each run.
package androidx.work.impl;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WorkManagerImpl extends WorkManager {
    private static WorkManagerImpl instance;
    private final Context context;
    private final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1, r -> {
        Thread thread = new Thread(r, "work-manager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    public static synchronized WorkManagerImpl getInstance() {
        return instance;
    }

    /** Made by the initializer that the manifest declares; a new one replaces the last. */
    public static synchronized void initialize(Context context) {
        if (instance != null) instance.executor.shutdownNow();
        instance = new WorkManagerImpl(context.getApplicationContext());
    }

    @Override
    public void enqueue(final WorkRequest request) {
        long period = request instanceof PeriodicWorkRequest ? ((PeriodicWorkRequest) request).intervalMillis : 0;
        if (period > 0) {
            // Kept in memory at a fixed rate; real WorkManager stores the request so it outlives
            // the process, and runs periodic work within a window, not to the millisecond.
            executor.scheduleAtFixedRate(() -> run(request), 0, period, TimeUnit.MILLISECONDS);
        } else {
            executor.execute(() -> run(request));
        }
    }

    private void run(WorkRequest request) {
        try {
            ListenableWorker worker = request.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(request.tags));
            ((Worker) worker).doWork();
        } catch (Throwable t) {
            Log.e("WorkManager", "Worker " + request.workerClass.getName() + " failed", t);
        }
    }
}
