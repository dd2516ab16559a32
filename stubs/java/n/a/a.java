// Stand-in for Timber, under the shortened name the app calls: a() plants a tree (b_2), and
// log calls go to every planted tree's b().
package n.a;

import java.util.ArrayList;
import java.util.List;

public class a {
    private static final List<b_2> forest = new ArrayList<>();

    public static void a(b_2 tree) {
        forest.add(tree);
    }

    public abstract static class b_2 {
        protected abstract void b(int priority, String tag, String message, Throwable t);
    }
}
