// Stand-in for AppCompat's AppCompatDelegate: l() is its vector-drawable compat switch, which the
// platform handles by itself on these SDKs.
package d.b.k;

public class k_2 {
    public static boolean vectorsFromResources;

    public static void l(boolean enabled) {
        vectorsFromResources = enabled;
    }
}
