// Stand-in for Mobile Ads' internal mediation adapter creator.
package e.f.b.a.g.a;

public class ua {
}
