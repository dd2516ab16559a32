/*
 * Reports a failed config request by showing the VolleyError's message as a short toast over the
 * splash activity; nothing is retried or recorded.
 */
package app.ads;

import android.widget.Toast;

import com.android.volley.VolleyError;

import e.c.c.l_2;

import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;

public class ConfigErrorListener implements l_2.a {

    public final Ads_SplashActivity activity;

    public ConfigErrorListener(Ads_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(VolleyError volleyError) {
        Toast.makeText(activity, volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
