// Stand-in for Glide (com.bumptech.glide.Glide), under the shortened name the app calls: it gives
// request managers (e.d.a.j) whose loads hand on to the served Picasso jar.
package e.d.a;

import android.app.Activity;
import android.content.Context;

public class c_2 {
    /** with(Activity) */
    public static j f(Activity activity) {
        // Each call makes a new manager, whereas Glide keeps one per activity.
        return new j();
    }

    /** with(Context) */
    public static j e(Context context) {
        return new j();
    }

    /** getRetriever(Context) */
    public static e.d.a.m.l c(Context context) {
        return new e.d.a.m.l();
    }
}
