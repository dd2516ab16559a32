// Stand-in for AppCompat's AlertDialog and its Builder (h_2.a), under the shortened names the app
// calls them by. The builder's params (AlertController.b_2) become a platform AlertDialog.
package d.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class h_2 extends AlertDialog {
    public h_2(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.b_2 a;

        public a(Context context) {
            a = new AlertController.b_2(context);
        }

        /** Creates the dialog from the params; show() shows it. */
        public h_2 a() {
            h_2 dialog = new h_2(a.a);
            // Only the message and two buttons carry over; the real builder applies title, items
            // and the rest too.
            dialog.setMessage(a.h);
            if (a.i != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.i, a.j);
            if (a.k != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.k, a.l);
            return dialog;
        }
    }
}
