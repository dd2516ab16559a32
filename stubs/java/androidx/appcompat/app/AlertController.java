// Stand-in for AppCompat's AlertController; b_2 holds an AlertDialog builder's params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public final Context a;
        /** message */
        public CharSequence h;
        /** positive button text and listener */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** negative button text and listener */
        public CharSequence k;
        public DialogInterface.OnClickListener l;

        public b_2(Context context) {
            a = context;
        }
    }
}
