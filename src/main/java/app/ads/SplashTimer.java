/*
 * Polls the splash activity every two seconds until an ad result arrives or the wait runs out. It
 * then either shows the interstitial or opens Loc_MainActivity and finishes the splash. Each run
 * adds 2 to secondsWaited and reposts the activity's adTimeoutTask while still waiting.
 */
package app.ads;

import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import e.f.b.a.g.a.el2;

import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;
import zentetro.smartvpn.proxy.secure.ads.Loc_MainActivity;

public class SplashTimer implements Runnable {
    public final Ads_SplashActivity splashActivity;

    public SplashTimer(Ads_SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        // Counts two seconds per run, so the fourth run reaches 8 and ends the wait if no ad
        // result has come by then.
        splashActivity.secondsWaited=splashActivity.secondsWaited+2;
        Log.d("mysearviceTime tara", ""+splashActivity.secondsWaited);
        Log.d("mysearviceTime - ", ""+splashActivity.isAdLoaded);

        if (splashActivity.isAdLoaded) {
            // Ask the interstitial whether an ad is ready to be shown.
            boolean adReady = false;
            // Readiness is queried from the interstitial; a null reference or a RemoteException
            // leaves adReady false, which sends the user straight to the main activity.
            if (splashActivity.interstitialAd != null) {
                el2 adManager = splashActivity.interstitialAd.a_4;
                try {
                    if (adManager.e_4 != null) {
                        adReady = adManager.e_4.A0();
                    }
                } catch (RemoteException remoteException) {
                    e.f.b.a.d.m.q.a.M2("#007 Could not call remote method.", remoteException);
                }
            }
            if (adReady) {
                // The splash stays open in this branch; this method does not start the main
                // activity here.
                splashActivity.interstitialAd.e();
                Log.d("mysearviceTime", "Next Activity");
                splashActivity.handler.removeCallbacks(splashActivity.adTimeoutTask);
            } else {

                Intent intent = new Intent(splashActivity, Loc_MainActivity.class);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                splashActivity.handler.removeCallbacks(splashActivity.adTimeoutTask);
            }
        }
        else if (splashActivity.secondsWaited >= 8) {
            // max time for the ad is over
            Log.d("mysearviceTime", "Finish Next Activity");
            Intent intent = new Intent(splashActivity, Loc_MainActivity.class);
            splashActivity.startActivity(intent);
            splashActivity.finish();
            splashActivity.handler.removeCallbacks(splashActivity.adTimeoutTask);
        }else {
            Log.d("mysearviceTime", "2 Sec Continue");
            // Reschedules the check; the removeCallbacks calls in the other branches drop any
            // queued run once the wait ends.
            splashActivity.handler.postDelayed(splashActivity.adTimeoutTask, 2000);
        }
    }
}
