// Stand-in for Mobile Ads' AppOpenAd: load() loads one on an ad unit (served when the id is
// non-empty); show() reports it shown, then dismissed, to its full-screen content callback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import e.f.b.a.a.f_2;
import e.f.b.a.a.m_2;
import e.f.b.a.a.o_2;
import e.f.b.a.a.q;

public class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(o_2 error);
    }

    private m_2 callback;

    public static void load(Context context, String adUnitId, f_2 request, final AppOpenAdLoadCallback loadCallback) {
        final boolean served = q.serves(adUnitId);
        q.post(() -> {
            if (served) loadCallback.onAdLoaded(new AppOpenAd());
            else loadCallback.onAdFailedToLoad(new o_2(1));
        });
    }

    public void setFullScreenContentCallback(m_2 callback) {
        this.callback = callback;
    }

    /**
     * Nothing is drawn on screen, unlike the real ad, which covers the activity until the user
     * closes it.
     */
    public void show(Activity activity) {
        if (callback == null) return;
        callback.c();
        q.post(callback::a);
    }
}
