/*
 * Dialog button listener whose click just dismisses the dialog it belongs to, whichever button was
 * pressed.
 */
package app.ads;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(ExitActivityCallback exitActivityCallback) {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
