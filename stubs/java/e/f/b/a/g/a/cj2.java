// Stand-in for Mobile Ads' internal native-ad loader: F1() loads an ad for a request. On a
// non-empty ad unit the loaded listener gets a native ad (d5); otherwise the AdListener fails.
package e.f.b.a.g.a;

import android.os.RemoteException;

import e.f.b.a.a.o_2;
import e.f.b.a.a.q;

public class cj2 {
    private final dj2 builder;

    cj2(dj2 builder) {
        this.builder = builder;
    }

    public void F1(al2 request) throws RemoteException {
        final boolean served = q.serves(builder.adUnitId);
        q.post(() -> {
            if (served) {
                if (builder.loadedListener != null) {
                    builder.loadedListener.a.l(new d5(builder.adUnitId, builder.adListener));
                }
            } else if (builder.adListener != null) {
                builder.adListener.a.u(new o_2(1));
            }
        });
    }
}
