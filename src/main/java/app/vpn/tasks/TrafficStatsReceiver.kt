/*
 * Forwards each received broadcast, together with the activity it was built with, to
 * MainActivity.handleTrafficBroadcast; the receiver keeps no state of its own.
 */
package app.vpn.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import zentetro.smartvpn.proxy.secure.vpn.ui.MainActivity

class TrafficStatsReceiver(private val activity: MainActivity) : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    MainActivity.handleTrafficBroadcast(activity, intent)
  }
}
