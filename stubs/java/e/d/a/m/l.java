// Stand-in for Glide's RequestManagerRetriever: a() gives an activity's request manager.
package e.d.a.m;

import android.app.Activity;

public class l {
    public e.d.a.j a(Activity activity) {
        return new e.d.a.j();
    }
}
