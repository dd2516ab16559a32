/*
 * Dialog button listener that opens the store page for one pendingAds entry, using the
 * MoreAppActivity held by its MoreAppActivityCallback.
 */
package app.ads;

import android.content.DialogInterface;

import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;
import zentetro.smartvpn.proxy.secure.ads.MoreAppActivity;

public class MoreAppDialogClickListener implements DialogInterface.OnClickListener {
    public final MoreAppActivityCallback host;
    public final int index;

    public MoreAppDialogClickListener(MoreAppActivityCallback moreAppActivityCallback, int i) {
        this.host = moreAppActivityCallback;
        this.index = i;
    }

    /**
     * The index is set once in the constructor, so pendingAds must still contain that position at
     * click time; the pressed button is not consulted.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        MoreAppActivity.openStorePage(this.host.activity, Ads_SplashActivity.pendingAds.get(this.index).name, Ads_SplashActivity.pendingAds.get(this.index).packageName);
    }
}
