// Stand-in for Mobile Ads' FullScreenContentCallback: a() dismissed, b() failed to show, c() shown.
package e.f.b.a.a;

public abstract class m_2 {
    public void a() {
    }

    public void b(e.f.b.a.a.a error) {
    }

    public void c() {
    }
}
