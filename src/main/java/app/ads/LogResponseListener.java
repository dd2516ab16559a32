/*
 * Response listener that writes each response to the debug log; a() casts to String, so a
 * non-String response throws ClassCastException.
 */
package app.ads;

import android.util.Log;

import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;

public class LogResponseListener implements e.c.c.l_2.b_2 {

    public final Ads_SplashActivity activity;

    public LogResponseListener(Ads_SplashActivity activity) {
        this.activity = activity;
    }

    public void a(Object obj) {
        Log.d("MARISOL", (String) obj);
    }
}
