/*
 * Passes each broadcast, whose intent may be null, to MainActivity.handleVpnStateBroadcast along
 * with the stored activity.
 */
package app.vpn.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import zentetro.smartvpn.proxy.secure.vpn.ui.MainActivity

class VpnStateReceiver(private val activity: MainActivity) : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent?) {
    MainActivity.handleVpnStateBroadcast(activity, intent)
  }
}
