// Stand-in for Mobile Ads' AdLoader: a_4 its context, b its loader.
package e.f.b.a.a;

import android.content.Context;

public class e_2 {
    public final Context a_4;
    public final e.f.b.a.g.a.cj2 b;

    public e_2(Context context, e.f.b.a.g.a.cj2 loader) {
        a_4 = context;
        b = loader;
    }
}
