// Stand-in for Mobile Ads' internal logger: each method logs a failure.
package e.f.b.a.d.m.q;

import android.util.Log;

public class a {
    public static void G2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void C2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void M2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
