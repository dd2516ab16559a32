/*
 * Listener for one interstitial started from ExitActivity. C() closes the loading dialog and calls
 * e() on the interstitial when the activity is started, while q() and u() both move the activity
 * on to targetClass on the UI thread.
 */
package app.ads;

import android.util.Log;

import androidx.lifecycle.Lifecycle;

import zentetro.smartvpn.proxy.secure.ads.ExitActivity;

public class ExitInterstitialListener extends e.f.b.a.a.c_2 {
    public final ExitActivity activity;
    public final Class targetClass;
    public final e.f.b.a.a.n_2 interstitial;

    public ExitInterstitialListener(ExitActivity activity, e.f.b.a.a.n_2 interstitial, Class cls) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.targetClass = cls;
    }

    public void C() {
        Log.e("aaaa", "onAdLoaded: ");
        // Dismissed before the state check, so the dialog closes even when e() is skipped for a
        // stopped activity.
        this.activity.loadingDialog.dismiss();
        // Only show the ad while the activity is at least started
        if (this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.interstitial.e();
        }
    }

    public void G() {
    }

    public void q() {
        // Posted with runOnUiThread so the launch runs on the main thread, whichever thread calls
        // q().
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.launchActivity(activity, targetClass);
            }
        });
    }

    public void m() {
    }

    public void u(e.f.b.a.a.o_2 error) {
        // u() closes the dialog too, since C() does not run on this path and the dialog would
        // otherwise stay up.
        this.activity.loadingDialog.dismiss();
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.launchActivity(activity, targetClass);
            }
        });
    }

    public void z() {
    }
}
