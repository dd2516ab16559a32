// Stand-in for Picasso's instance (Picasso.get()), under the shortened name the app calls: d() the
// instance, e() load(url). It hands on to the served Picasso 2.5.2 jar.
package e.i.a;

public class u {
    private static final u INSTANCE = new u();

    public static u d() {
        return INSTANCE;
    }

    public y e(String url) {
        return new y(url);
    }
}
