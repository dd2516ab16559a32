package zentetro.smartvpn.proxy.secure.ads;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import app.ads.AdConfig;

public class MyService extends Service {

    public Handler handler;
    public Runnable updateRunnable;

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the Handler and Runnable
        handler = new Handler();
        Log.d("Oncreate",""+ AdConfig.elapsedSeconds);
        // Each tick adds 2 to both counters every 2000 ms, so they track elapsed seconds only
        // while ticks run on time.
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                // Increment the count
                AdConfig.elapsedSeconds = AdConfig.elapsedSeconds + 2;
                AdConfig.elapsedAdSeconds = AdConfig.elapsedAdSeconds + 2;
                Log.d("mysearviceTime", AdConfig.elapsedSeconds +" "+ AdConfig.elapsedAdSeconds);

                // Schedule the next execution after 2 seconds
                handler.postDelayed(this, 2000);

            }
        };

        // Start the initial execution of the Runnable after 2 seconds
        handler.postDelayed(updateRunnable, 2000);
    }

    /**
     * Stops the tick loop. Both counters keep their last values for the next onCreate.
     */
    @Override
    public void onDestroy() {

        // Remove callbacks to prevent memory leaks
        handler.removeCallbacks(updateRunnable);
    }

    /**
     * The loop is posted only in onCreate, so repeated start commands never add a second ticker.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("Onstart",""+ AdConfig.elapsedSeconds);

        // Return START_STICKY so the service is restarted after being killed
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
