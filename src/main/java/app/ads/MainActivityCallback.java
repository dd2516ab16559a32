/*
 * Holds the Loc_MainActivity so that the main dialog listeners built from it can open store pages
 * there.
 */
package app.ads;

import zentetro.smartvpn.proxy.secure.ads.Loc_MainActivity;

public class MainActivityCallback implements Loc_MainActivity.LocAppPickCallback {
    public final Loc_MainActivity activity;

    public MainActivityCallback(Loc_MainActivity loc_MainActivity) {
        this.activity = loc_MainActivity;
    }
}
