/*
 * Dialog button listener for the main screen whose click simply dismisses the dialog, whatever
 * button was pressed.
 */
package app.ads;

import android.content.DialogInterface;

public class MainDismissClickListener implements DialogInterface.OnClickListener {
    public MainDismissClickListener(MainActivityCallback mainActivityCallback) {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
