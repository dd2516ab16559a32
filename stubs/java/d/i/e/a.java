// Stand-in for AndroidX core's ActivityCompat: n() requestPermissions.
package d.i.e;

import android.app.Activity;

public class a {
    public static void n(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
