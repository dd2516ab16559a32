// Stand-in for Mobile Ads' OnInitializationCompleteListener.
package e.f.b.a.a.b0;

public interface c_2 {
    void a(b_2 status);
}
