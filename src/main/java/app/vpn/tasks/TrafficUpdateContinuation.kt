/*
 * Waits on awaitTrafficReady and, only if it returns true, copies four string extras into the
 * total and session upload and download views.
 */
package app.vpn.tasks

import android.content.Intent
import android.widget.TextView
import zentetro.smartvpn.proxy.secure.R
import zentetro.smartvpn.proxy.secure.vpn.ui.MainActivity

class TrafficUpdateContinuation(
  private val activity: MainActivity,
  private val intent: Intent
) {

  suspend fun update() {
    if (activity.awaitTrafficReady()) {
      // A missing extra yields null, which leaves that view with empty text.
      activity.findViewById<TextView>(R.id.totalUploadTv).text =
        this.intent.getStringExtra("upload_all")
      activity.findViewById<TextView>(R.id.totalDownloadTv).text =
        this.intent.getStringExtra("download_all")
      activity.findViewById<TextView>(R.id.sessionUploadTv).text =
        this.intent.getStringExtra("upload_session")
      activity.findViewById<TextView>(R.id.sessionDownloadTv).text =
        this.intent.getStringExtra("download_session")
    }
  }
}
