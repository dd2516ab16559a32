// Stand-in for Mobile Ads' InterstitialAd: c() sets the ad unit, b() the listener, a() loads,
// e() shows (reports opened, then closed). a_4 is its ad manager, whose e_4 tells if an ad is ready.
package e.f.b.a.a;

import android.content.Context;

public class n_2 {
    public final e.f.b.a.g.a.el2 a_4 = new e.f.b.a.g.a.el2();
    private String adUnitId;
    private c_2 listener;

    public n_2(Context context) {
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void a(f_2 request) {
        final boolean served = q.serves(adUnitId);
        q.post(() -> {
            a_4.e_4.ready = served;
            if (listener == null) return;
            if (served) listener.C();
            else listener.u(new o_2(1));
        });
    }

    public void e() {
        if (!a_4.e_4.ready) return;
        a_4.e_4.ready = false;
        if (listener == null) return;
        listener.G();
        // Closed follows at once and nothing is shown, whereas real interstitials report closed
        // only when the user dismisses them.
        q.post(listener::q);
    }
}
