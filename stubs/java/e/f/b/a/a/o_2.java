// Stand-in for Mobile Ads' LoadAdError: a is its code (1, an invalid request, for an empty ad unit).
package e.f.b.a.a;

public class o_2 {
    public final int a;

    public o_2(int code) {
        a = code;
    }
}
