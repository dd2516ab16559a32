// Stand-in for Mobile Ads' NativeAd: b_3 is its Image.
package e.f.b.a.a.y;

public class b_2 {
    public abstract static class b_3 {
    }
}
