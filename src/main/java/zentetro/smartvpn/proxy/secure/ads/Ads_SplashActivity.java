/*
 * Launch screen that starts MyService, queues two requests to the config URL, builds an
 * interstitial with a SplashAdListener and schedules SplashTimer on the main looper. The URL falls
 * back to R.string.config_url, so a saved CONFIG_URL overrides the bundled one.
 */
package zentetro.smartvpn.proxy.secure.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdConfig;
import app.ads.ConfigErrorListener;
import app.ads.ConfigResponseListener;
import app.ads.IgnoringErrorListener;
import app.ads.LogResponseListener;
import app.ads.PackageHeaderRequest;
import app.ads.SplashAdListener;
import app.ads.SplashTimer;
import app.ads.TopApp;

import com.android.volley.RequestQueue;

import d.b.k.i_2;

import zentetro.smartvpn.proxy.secure.Chromer;
import zentetro.smartvpn.proxy.secure.R;

import java.util.ArrayList;

/**
 * Launcher. Starts MyService, fetches the ad config and the promoted apps, and waits at most 8 s
 * for its interstitial before Loc_MainActivity (SplashTimer).
 */
public class Ads_SplashActivity extends i_2 {

    /** The promoted apps of the config; the screens point it at TopApp.allApps. */
    public static ArrayList<TopApp> pendingAds = new ArrayList<>();

    public boolean isAdLoaded;
    public int secondsWaited;
    public e.f.b.a.a.n_2 interstitialAd;
    public Handler handler = new Handler(Looper.getMainLooper());
    public SplashTimer adTimeoutTask = new SplashTimer(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Started on every launch; if MyService is already running, Android delivers just another
        // start to the same instance.
        startService(new Intent(this, MyService.class));
        // Each launch shows its own config's apps: the list (TopApp.allApps is the same one) is
        // emptied before the config is asked for again.
        pendingAds.clear();

        // The config server is a setting, CONFIG_URL, in the app's preferences.
        String configUrl = ((Chromer) getApplication()).getDataUtil().getPrefs()
                .getString("CONFIG_URL", getString(R.string.config_url));
        RequestQueue requestQueue = new RequestQueue();
        requestQueue.add(new PackageHeaderRequest(this, 1, configUrl, new ConfigResponseListener(this), new ConfigErrorListener(this)));
        // Same URL again, but its result goes to LogResponseListener and its errors to
        // IgnoringErrorListener, so a failure of this request never reaches ConfigErrorListener.
        requestQueue.add(new PackageHeaderRequest(this, 1, configUrl, new LogResponseListener(this), new IgnoringErrorListener(this)));

        interstitialAd = new e.f.b.a.a.n_2(this);
        interstitialAd.c(AdConfig.interstitialAdId1);
        interstitialAd.b(new SplashAdListener(this));
        interstitialAd.a(new e.f.b.a.a.f_2(new e.f.b.a.a.f_2.a()));

        // The first SplashTimer run comes 2000 ms after onCreate; nothing in this class removes it
        // from handler.
        handler.postDelayed(adTimeoutTask, 2000);
    }
}
