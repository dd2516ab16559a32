/*
 * Reacts to ad events on the splash screen. Both u, which receives an error, and C set the
 * activity's isAdLoaded flag, which SplashTimer polls. q opens Loc_MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes the splash; the remaining methods do nothing.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import e.f.b.a.a.c_2;
import e.f.b.a.a.o_2;

import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;
import zentetro.smartvpn.proxy.secure.ads.Loc_MainActivity;

public class SplashAdListener extends c_2 {

    public final Ads_SplashActivity activity;

    public SplashAdListener(Ads_SplashActivity activity) {
        this.activity = activity;
    }

     @Override
    public void z() {

    }

    @Override
    public void u(o_2 error) {
        // Set on failure too, so the timer stops waiting and moves on instead of running out its
        // full wait.
        activity.isAdLoaded = true;
        Log.e("uvs_ads_load_fail", "onAdFailedToLoad: " );
        Log.d("mysearviceTime", "failed to load: ");
    }

    @Override
    public void m() {

    }

    @Override
    public void C() {
        activity.isAdLoaded = true;
        Log.e("uvs_ads_load", "onAdLoad: " );
        Log.d("mysearviceTime", "onAdLoaded: ");
    }

    @Override
    public void G() {

    }

    @Override
    public void q() {
        Intent intent = new Intent(activity, Loc_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
