/*
 * Asks Android for VPN permission and sends the outcome through the activity's onActivityResult
 * with request code 70, either from the system consent screen or at once when permission already
 * exists.
 */
package app.vpn.tasks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.VpnService
import zentetro.smartvpn.proxy.secure.R
import zentetro.smartvpn.proxy.secure.vpn.ui.MainActivity

class StartVpnContinuation(private val activity: MainActivity) {

  suspend fun start() {
    val intent = VpnService.prepare(activity)
    if (intent != null) {
      f.a.a.c.k_2.y(
        "USER_VPN_PERMISSION",
        "",
        R.string.state_user_vpn_permission,
        f.a.a.c.k_2.b_2.LEVEL_WAITING_FOR_USER_INPUT
      )
      // 70 is the request code handled in onActivityResult
      try {
        activity.startActivityForResult(intent, 70)
      } catch (ane: ActivityNotFoundException) {
        // When no activity can handle the consent intent, h is called with the no-VPN-support
        // string.
        f.a.a.c.k_2.h(R.string.no_vpn_support_image)
      }
    } else {
      // A null intent from prepare means permission is already granted, so the granted path runs
      // immediately.
      activity.onActivityResult(70, Activity.RESULT_OK, null)
    }
  }
}
