// Stand-in for Glide's RequestManager: j() asGif, m() load(url), l() load(drawable).
package e.d.a;

import android.graphics.drawable.Drawable;

public class j {
    public g_2<e.d.a.l.o.f.c_2> j() {
        return new g_2<>();
    }

    public g_2<Drawable> m(String url) {
        return new g_2<Drawable>().model(url);
    }

    public g_2<Drawable> l(Drawable drawable) {
        return new g_2<Drawable>().model(drawable);
    }
}
