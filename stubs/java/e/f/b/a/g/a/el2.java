// Stand-in for Mobile Ads' internal interstitial manager: e_4 answers whether an ad is ready.
package e.f.b.a.g.a;

public class el2 {
    public final zj2 e_4 = new zj2();
}
