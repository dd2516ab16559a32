/*
 * Downloads the server list from dataUtil.VPN_GATE_HOST plus "/api/iphone/", parses the response
 * stream with VpnCsvReader on the IO dispatcher and returns the result. The
 * serverUpdate.emptyHandled flag lets only the first empty result per ServerUpdate mark the load
 * as failed and cancel the caller's job. Failures inside the try are printed rather than thrown,
 * so callers then get an empty list.
 */
package app.vpn.serverlist

import com.technoupdate.securevpn.vpnall.worker.ServerUpdate
import zentetro.smartvpn.proxy.secure.Chromer
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnectionList
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class VpnListFetchCoroutine(private val serverUpdate: ServerUpdate) {
    suspend fun fetch(parentScope: CoroutineScope): VPNGateConnectionList {
        // This line sits outside the try, so a null instance before Chromer.onCreate throws to the
        // caller.
        val dataUtil = Chromer.instance!!.dataUtil
        var urlConnection: HttpURLConnection? = null
        var servers: VPNGateConnectionList = VPNGateConnectionList()
        try {
            val url = URL(dataUtil.VPN_GATE_HOST + "/api/iphone/")
            urlConnection = url.openConnection() as HttpURLConnection
            // Both timeouts are in milliseconds, ten seconds each.
            urlConnection.readTimeout = 10000
            urlConnection.connectTimeout = 10000
            urlConnection.setRequestProperty("Accept-Encoding", "identity")
            urlConnection.connect()
            // Read and parse the list on the IO dispatcher
            val stream = urlConnection.inputStream
            servers = withContext(Dispatchers.IO) {
                VpnCsvReader(stream).read()
            }
            if (servers.size == 0 && !serverUpdate.emptyHandled) {
                serverUpdate.emptyHandled = true
                dataUtil.setLoadFailed(true)
                // Cancel the scope the first time the list comes back empty
                if (parentScope.coroutineContext[Job] != null) {
                    parentScope.coroutineContext[Job]!!.cancel()
                } else {
                    // This is caught below and only printed, so a scope without a job still gets
                    // the empty list back.
                    throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $parentScope")
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // This runs on success and failure alike, and is skipped safely when urlConnection was
            // never assigned.
            urlConnection?.disconnect()
        }
        return servers
    }
}
