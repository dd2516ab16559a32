// Stand-in for Mobile Ads' MediaContent: the main image of a native ad.
package e.f.b.a.a;

import android.graphics.drawable.Drawable;

public class s_2 {
    public final Drawable drawable;

    public s_2(Drawable drawable) {
        this.drawable = drawable;
    }
}
