// Stand-in for Mobile Ads' internal native-ad image: b is its drawable.
package e.f.b.a.g.a;

import android.graphics.drawable.Drawable;

public class c3 extends e.f.b.a.a.y.b_2.b_3 {
    public final Drawable b;

    public c3(Drawable drawable) {
        b = drawable;
    }
}
