/*
 * Error listener for requests from Ads_SplashActivity whose a() drops any VolleyError, leaving no
 * log and no state change.
 */
package app.ads;

import com.android.volley.VolleyError;

import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;

public class IgnoringErrorListener implements e.c.c.l_2.a {

    public final Ads_SplashActivity activity;

    public IgnoringErrorListener(Ads_SplashActivity activity) {
        this.activity = activity;
    }

    public void a(VolleyError volleyError) {
    }
}
