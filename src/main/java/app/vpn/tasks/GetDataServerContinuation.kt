/*
 * Loads the VPN Gate server list on the IO dispatcher, then updates the server screen on the
 * caller's context. A non-empty list hides the loading views, fills the adapter, picks a default
 * server if none is remembered, caches the list and schedules a periodic ServerUpdate job. An
 * empty list shows a retry message and a toast. Both paths clear the activity's loading flag
 * first.
 */
package app.vpn.tasks

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.technoupdate.securevpn.vpnall.worker.ServerUpdate
import zentetro.smartvpn.proxy.secure.R
import zentetro.smartvpn.proxy.secure.vpn.ui.ViewServerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class GetDataServerContinuation(private val activity: ViewServerActivity) {

  suspend fun getDataServer() {
    // fetch receives this block's scope. When it cancels that scope on the first empty result,
    // withContext throws CancellationException, so neither branch below runs; the failure UI
    // appears only on later empty or failed loads.
    val data = withContext(Dispatchers.IO) {
      FetchServerListContinuation(activity).fetch(this)
    }

    if (data.size > 0) {
      activity.setLoadingServers(false)

      val progressBar: ProgressBar = activity.findViewById(R.id.progressBar)
      progressBar.visibility = View.GONE

      val loadingTxt: TextView = activity.findViewById(R.id.loadingTxt)
      loadingTxt.visibility = View.GONE

      activity.adapter?.updateServers(data)

      if (activity.serverCache?.getLastConnection() == null) {
        // With no remembered connection, data[0] becomes both the cached and the selected server,
        // and the connect button is enabled so it can be used at once.
        activity.serverCache!!.setLastConnection(data[0])
        activity.selectedConnection = activity.serverCache!!.getLastConnection()
        val btnConnect = activity.findViewById<Button>(R.id.btnConnect)
        btnConnect.isActivated = false
        btnConnect.isEnabled = true
        activity.bindData()
      }

      activity.serverCache!!.saveConnectionList(data)

      // Refresh the server list in the background every two hours
      val builder = PeriodicWorkRequest.Builder(ServerUpdate::class.java, 2, TimeUnit.HOURS)

      builder.addTag("periodicWorkRequest")
      val workRequest = builder.build()

      val workManager = WorkManagerImpl.getInstance()

      // A null instance means WorkManager was never initialized, so the request is not enqueued
      // and the throw ends the call after the list has already been saved.
      if (workManager != null) {
        workManager.enqueue(workRequest)
        return
      }
      throw IllegalStateException(
        "WorkManager is not initialized properly.  The most " +
        "likely cause is that you disabled WorkManagerInitializer in your manifest " +
        "but forgot to call WorkManager#initialize in your " +
        "Application#onCreate or a ContentProvider."
      )
    } else {
      activity.setLoadingServers(false)

      val progressBar: ProgressBar = activity.findViewById(R.id.progressBar)
      progressBar.visibility = View.GONE

      val loadingTxt: TextView = activity.findViewById(R.id.loadingTxt)
      loadingTxt.visibility = View.VISIBLE
      loadingTxt.text = activity.getString(R.string.loading_failed_please_try_again)
      Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show()
    }
  }
}
