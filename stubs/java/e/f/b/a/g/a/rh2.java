// Stand-in for Mobile Ads' internal wrapper of an AdListener.
package e.f.b.a.g.a;

import e.f.b.a.a.c_2;

public class rh2 {
    public final c_2 a;

    public rh2(c_2 listener) {
        a = listener;
    }
}
