/*
 * Dialog button listener that opens the store page for one pendingAds entry, using the
 * Loc_MainActivity held by its MainActivityCallback.
 */
package app.ads;

import android.content.DialogInterface;

import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;
import zentetro.smartvpn.proxy.secure.ads.Loc_MainActivity;

public class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivityCallback host;
    public final int index;

    public MainDialogClickListener(MainActivityCallback mainActivityCallback, int i) {
        this.host = mainActivityCallback;
        this.index = i;
    }

    /**
     * The index is captured at construction, so the shared list must still hold that position when
     * clicked; the button argument is not used.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        Loc_MainActivity.openStorePage(this.host.activity, Ads_SplashActivity.pendingAds.get(this.index).name, Ads_SplashActivity.pendingAds.get(this.index).packageName);
    }
}
