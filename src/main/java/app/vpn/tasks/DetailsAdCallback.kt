/*
 * Routes an ad's callbacks back into DetailsActivity. C dismisses the activity's dialog and calls
 * e on the ad only while the activity is at least STARTED. Both q and u resume the activity
 * through continueAfterAd on the UI thread, and only q also resets AdConfig.adCounter to zero.
 */
package app.vpn.tasks

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ads.AdConfig
import e.f.b.a.a.c_2 as c
import e.f.b.a.a.n_2 as n
import e.f.b.a.a.o_2 as o
import zentetro.smartvpn.proxy.secure.vpn.ui.DetailsActivity

class DetailsAdCallback(private val activity: DetailsActivity,private val ad: n) : c() {

    override fun C() {
        Log.e("aaaa","onAdLoaded: ")
        activity.dialog.dismiss()
        // Only show the ad while the activity is visible
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ad.e()
        }
    }

    override fun q() {
        activity.runOnUiThread { AdConfig.adCounter = 0; activity.continueAfterAd() }
    }

    /**
     * Unlike q, this path leaves AdConfig.adCounter unchanged, and it dismisses the dialog itself
     * before continuing.
     */
    override fun u(error: o) {
        activity.dialog.dismiss()
        activity.runOnUiThread { activity.continueAfterAd() }
    }

    override fun z() {}
    override fun m() {}
    override fun G() {}
}
