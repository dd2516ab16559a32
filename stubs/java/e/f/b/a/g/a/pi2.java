// Stand-in for Mobile Ads' internal client registry: j.b is the client the loader builder takes.
package e.f.b.a.g.a;

public class pi2 {
    public static final pi2 j = new pi2();
    public final Object b = new Object();
}
