// Stand-in for AndroidX core's ContextCompat: a() checkSelfPermission, b() getColor.
package d.i.f;

import android.content.Context;

public class a {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
