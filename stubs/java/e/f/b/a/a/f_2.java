// Stand-in for Mobile Ads' AdRequest and its Builder (f_2.a).
package e.f.b.a.a;

public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
