/*
 * Watches every activity of the application to tell a return to the foreground from moves between
 * screens. On such a return it shows the held app-open ad; every other start, except the splash's,
 * tries a load instead. Constructing the manager registers it, so no further setup call is needed.
 */
package zentetro.smartvpn.proxy.secure.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.AppOpenCallback;
import app.ads.NativeAdUtils;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad on the id the config saved (NativeAdUtils.getAppOpenAdId) once the splash has
 * handed over, and shows it when the app comes back to the foreground.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public static boolean isShowingAd;
    public AppOpenAd appOpenAd;
    private final Application application;
    private int startedActivities;
    private boolean loading;
    private boolean changingConfigurations;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        // At most one load runs at a time, and none while an ad is held. This class never clears
        // appOpenAd, so a further load waits until code outside it sets the field back to null.
        if (appOpenAd != null || loading) return;
        loading = true;
        AppOpenAd.load(application, NativeAdUtils.getAppOpenAdId(application), new e.f.b.a.a.f_2(new e.f.b.a.a.f_2.a()), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                loading = false;
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(e.f.b.a.a.o_2 error) {
                // A failure only clears loading, so the next started activity tries again.
                loading = false;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A screen that is recreated for a configuration change brings nothing back to the front.
        boolean toForeground = startedActivities++ == 0 && !changingConfigurations;
        changingConfigurations = false;
        // The splash shows its own interstitial and comes before the config is saved.
        if (activity instanceof Ads_SplashActivity) return;
        if (toForeground && !isShowingAd && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(activity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        changingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
