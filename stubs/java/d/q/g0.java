// Stand-in for AndroidX Lifecycle's ViewModelStore: a maps keys to models.
package d.q;

import java.util.HashMap;

public class g0 {
    public final HashMap<String, a0> a = new HashMap<>();

    /** Clears every model, as when its owner is destroyed for good. */
    public void clear() {
        for (a0 model : a.values()) model.a();
        a.clear();
    }
}
