/*
 * Routes an ad's callbacks back into MainActivity, carrying the position given at construction. C
 * dismisses the dialog and calls e on the ad only while the activity is at least STARTED. Both q
 * and u call continueAfterAd(position) on the UI thread, but only q resets AdConfig.adCounter to
 * zero first.
 */
package app.vpn.tasks

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ads.AdConfig
import e.f.b.a.a.c_2 as c
import e.f.b.a.a.n_2 as n
import e.f.b.a.a.o_2 as o
import zentetro.smartvpn.proxy.secure.vpn.ui.MainActivity

class MainAdCallback(
    private val activity: MainActivity,
    private val ad: n,
    private val position: Int
) : c() {

    override fun C() {
        Log.e("aaaa", "onAdLoaded: ")
        activity.dialog.dismiss()
        // Only show the ad while the activity is visible
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ad.e()
        }
    }

    override fun q() {
        activity.runOnUiThread { AdConfig.adCounter = 0; activity.continueAfterAd(position) }
    }

    override fun u(error: o) {
        activity.dialog.dismiss()
        activity.runOnUiThread { activity.continueAfterAd(position) }
    }

    override fun z() {}
    override fun m() {}
    override fun G() {}
}
