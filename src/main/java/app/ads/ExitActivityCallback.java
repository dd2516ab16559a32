/*
 * Holds the ExitActivity so that dialog listeners built from this callback can open store pages
 * from it.
 */
package app.ads;

import zentetro.smartvpn.proxy.secure.ads.ExitActivity;

public class ExitActivityCallback implements ExitActivity.ExitAppPickCallback {
    public final ExitActivity activity;

    public ExitActivityCallback(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }
}
