// Stand-in for Mobile Ads' InitializationStatus.
package e.f.b.a.a.b0;

public class b_2 {
}
