// Stand-in for Mobile Ads' AdListener: C loaded, u failed, G opened, z impression, m clicked,
// q closed.
package e.f.b.a.a;

public abstract class c_2 {
    public void z() {
    }

    public void C() {
    }

    public void u(o_2 error) {
    }

    public void G() {
    }

    public void m() {
    }

    public void q() {
    }
}
