// Stand-in for Mobile Ads' AppOpenAd: load() loads one on an ad unit (served when the id is
// non-empty); show() reports it shown, then dismissed, to its full-screen content callback.
package e.f.b.a.a.w;

import android.app.Activity;
import android.content.Context;

import e.f.b.a.a.f_2;
import e.f.b.a.a.m_2;
import e.f.b.a.a.o_2;
import e.f.b.a.a.q;

public class a {
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(a ad);

        public abstract void onAdFailedToLoad(o_2 error);
    }

    private m_2 callback;

    public static void load(Context context, String adUnitId, f_2 request, final LoadCallback loadCallback) {
        final boolean served = q.serves(adUnitId);
        q.post(() -> {
            if (served) loadCallback.onAdLoaded(new a());
            else loadCallback.onAdFailedToLoad(new o_2(1));
        });
    }

    public void setFullScreenContentCallback(m_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback == null) return;
        callback.c();
        q.post(callback::a);
    }
}
