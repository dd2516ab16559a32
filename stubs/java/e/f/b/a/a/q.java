// Stand-in for Mobile Ads (MobileAds and its checks), under the shortened names the app calls. This
// is a plain stand-in for an ad service: nothing is fetched. A load succeeds when its ad unit id is
// non-empty and fails when it is empty; every callback is posted to the main looper.
package e.f.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class q {
    /** initialize(): reports its status to the listener. */
    public static void q(Context context, final e.f.b.a.a.b0.c_2 listener) {
        post(() -> listener.a(new e.f.b.a.a.b0.b_2()));
    }

    /** checkNotNull */
    public static <T> T j(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Whether a load on this ad unit succeeds. */
    public static boolean serves(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }
}
