// Stand-in for Mobile Ads' internal wrapper of a native-ad loaded listener.
package e.f.b.a.g.a;

import e.f.b.a.a.y.i_2;

public class o5 {
    public final i_2.a a;

    public o5(i_2.a listener) {
        a = listener;
    }
}
