/*
 * Dialog button listener that opens the store page for one entry of the shared
 * Ads_SplashActivity.pendingAds list, using the activity held by its ExitActivityCallback.
 */
package app.ads;

import android.content.DialogInterface;

import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;
import zentetro.smartvpn.proxy.secure.ads.ExitActivity;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final ExitActivityCallback host;
    public final int index;

    public ExitDialogClickListener(ExitActivityCallback exitActivityCallback, int i) {
        this.host = exitActivityCallback;
        this.index = i;
    }

    /**
     * The index is fixed at construction, so pendingAds must still hold that position when the
     * button is clicked; the button argument plays no part.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        ExitActivity.openStorePage(this.host.activity, Ads_SplashActivity.pendingAds.get(this.index).name, Ads_SplashActivity.pendingAds.get(this.index).packageName);
    }
}
