// Stand-in for Mobile Ads' UnifiedNativeAd: a() body, b() call to action, c() headline, d() media
// content, e() price, f() store; i_2.a is its loaded listener.
package e.f.b.a.a.y;

public abstract class i_2 {
    public interface a {
        void l(i_2 nativeAd);
    }

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract e.f.b.a.a.s_2 d();

    public abstract String e();

    public abstract String f();

    /** Reports a click on the ad. */
    public abstract void performClick();
}
