/*
 * Dialog button listener for the more-apps screen whose click only dismisses the dialog,
 * regardless of the button.
 */
package app.ads;

import android.content.DialogInterface;

public class MoreAppDismissClickListener implements DialogInterface.OnClickListener {
    public MoreAppDismissClickListener(MoreAppActivityCallback moreAppActivityCallback) {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
