/*
 * Handles ad events on the main screen for one interstitial and one target activity. C dismisses
 * the loading dialog and shows the ad only while the activity is started. u dismisses the dialog
 * and goes straight to the target, and q resets AdConfig.adCounter before opening the target. Both
 * navigations run NativeAdUtils.startActivityClearTop on the UI thread.
 */
package app.vpn;

import android.util.Log;

import androidx.lifecycle.Lifecycle;

import app.ads.AdConfig;
import app.ads.NativeAdUtils;

import e.f.b.a.a.c_2;
import e.f.b.a.a.n_2;
import e.f.b.a.a.o_2;

import zentetro.smartvpn.proxy.secure.MainScreenActivity;

public class MainAdListener extends c_2 {

    public final MainScreenActivity activity;
    public final n_2 interstitial;
    public final Class targetClass;

    public MainAdListener(MainScreenActivity activity, n_2 interstitial, Class targetClass) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.targetClass = targetClass;
    }

    @Override
    public void z() {
    }

    @Override
    public void C() {
        Log.e("aaaa", "onAdLoaded: " );
        activity.adDialog.dismiss();
        // Show the ad only while the activity is at least started.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            interstitial.e();
        }
    }

    @Override
    public void u(o_2 error) {
        activity.adDialog.dismiss();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeAdUtils.startActivityClearTop(activity, targetClass);
            }
        });
    }

    @Override
    public void G() {
    }

    @Override
    public void m() {
    }

    @Override
    public void q() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdConfig.adCounter = 0;
                NativeAdUtils.startActivityClearTop(activity, targetClass);
            }
        });
    }
}
