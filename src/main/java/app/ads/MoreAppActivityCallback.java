/*
 * Holds the MoreAppActivity so that the dialog listeners built from this callback can open store
 * pages from it.
 */
package app.ads;

import zentetro.smartvpn.proxy.secure.ads.MoreAppActivity;

public class MoreAppActivityCallback implements MoreAppActivity.ItemClickCallback {
    public final MoreAppActivity activity;

    public MoreAppActivityCallback(MoreAppActivity moreAppActivity) {
        this.activity = moreAppActivity;
    }
}
