/*
 * Fetches the server list over HTTP on the IO dispatcher, then applies the result to MainActivity
 * back on the caller's context. A non-empty list fills the activity's adapter and picks a default
 * connection if none was saved. It then persists the list and enqueues a periodic ServerUpdate
 * job. Any failure or empty result leaves an empty list, which clears isLoading and shows a toast.
 * The first empty result is handled separately through emptyListHandled and setLoadFailed.
 */
package app.vpn.tasks

import android.util.Log
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.technoupdate.securevpn.vpnall.worker.ServerUpdate
import zentetro.smartvpn.proxy.secure.Chromer
import zentetro.smartvpn.proxy.secure.R
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnectionList
import zentetro.smartvpn.proxy.secure.vpn.ui.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ServerListLoader(private val activity: MainActivity) {

    suspend fun load() {
        val servers = withContext(Dispatchers.IO) {
            val dataUtil = Chromer.instance!!.getDataUtilChecked()
            var servers = VPNGateConnectionList()
            var conn: HttpURLConnection? = null
            try {
                val url = URL(dataUtil.VPN_GATE_HOST + "/api/iphone/")
                conn = url.openConnection() as HttpURLConnection
                conn.readTimeout = 10000
                conn.connectTimeout = 10000
                // Asking for identity encoding keeps the body uncompressed for ServerListReader.
                conn.setRequestProperty("Accept-Encoding", "identity")
                conn.connect()
                val inputStream = conn.inputStream
                servers = withContext(Dispatchers.IO) { ServerListReader(inputStream).read() }
                // emptyListHandled makes this branch run once per activity; a later empty result
                // falls through to the toast below.
                if (servers.size == 0 && !activity.emptyListHandled) {
                    activity.emptyListHandled = true
                    dataUtil.setLoadFailed(true)
                    // Cancel this loading scope on the first empty result
                    cancel()
                    return@withContext servers
                }
            } catch (t: Exception) {
                t.printStackTrace()
                Log.d("ORANGE", "" + t.message)
            } finally {
                conn?.disconnect()
            }
            servers
        }
        if (servers.isNotEmpty()) {
            activity.isLoading = false
            activity.serverListRVAdapter.updateServers(servers)
            // With no saved connection, the first server becomes the selection, and the connect
            // button is enabled but not activated. servers[0] exists because the list is non-empty
            // here.
            if (activity.dataUtil?.getLastConnection() == null) {
                activity.dataUtil!!.setLastConnection(servers[0])
                activity.selectedConnection = activity.dataUtil!!.getLastConnection()
                activity.findViewById<RelativeLayout>(R.id.btnConnect).isActivated = false
                activity.findViewById<RelativeLayout>(R.id.btnConnect).isEnabled = true
                activity.refreshConnectionInfo()
            }
            activity.dataUtil!!.saveConnectionList(servers)
            // The request repeats every two hours under the tag periodicWorkRequest, and this runs
            // after each successful load.
            val workRequestBuilder = PeriodicWorkRequestBuilder<ServerUpdate>(2, TimeUnit.HOURS).addTag("periodicWorkRequest")
            WorkManager.getInstance().enqueue(workRequestBuilder.build())
        } else {
            activity.isLoading = false
            Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show()
        }
    }
}
