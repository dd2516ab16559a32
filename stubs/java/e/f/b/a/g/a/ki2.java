// Stand-in for Mobile Ads' internal AdLoader.Builder maker: b() gives the builder (dj2) of a
// native-ad loader on the given ad unit.
package e.f.b.a.g.a;

import android.content.Context;

public class ki2 {
    private final String adUnitId;

    public ki2(Object client, Context context, String adUnitId, ua adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public dj2 b(Context context, boolean flag) {
        return new dj2(adUnitId);
    }
}
