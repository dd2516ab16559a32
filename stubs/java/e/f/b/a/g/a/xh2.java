// Stand-in for Mobile Ads' internal request converter: a() makes the parcel that a loader sends.
package e.f.b.a.g.a;

import android.content.Context;

public class xh2 {
    public static al2 a(Context context, al2 request) {
        return request;
    }
}
