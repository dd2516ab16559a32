/*
 * Passes each broadcast intent it receives straight to the DetailsActivity given at construction;
 * the context argument is not used.
 */
package app.vpn.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import zentetro.smartvpn.proxy.secure.vpn.ui.DetailsActivity

class DetailsStatusReceiver(private val activity: DetailsActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        activity.handleStatusBroadcast(intent)
    }
}
