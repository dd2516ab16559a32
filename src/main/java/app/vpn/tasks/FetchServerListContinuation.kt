package app.vpn.tasks

import zentetro.smartvpn.proxy.secure.Chromer
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnectionList
import zentetro.smartvpn.proxy.secure.vpn.ui.ViewServerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the VPN Gate server list; on the first empty result the load
 * is marked as failed and the calling scope is cancelled.
 */
class FetchServerListContinuation(private val activity: ViewServerActivity) {

  suspend fun fetch(scope: CoroutineScope): VPNGateConnectionList {
    var urlConnection: HttpURLConnection? = null
    val dataUtil = Chromer.instance!!.dataUtil
    var data = VPNGateConnectionList()
    try {
      val url = URL(dataUtil.VPN_GATE_HOST + "/api/iphone/")
      urlConnection = url.openConnection() as HttpURLConnection
      // Both timeouts are 10000 ms, so a stalled host fails after about 10 seconds.
      urlConnection.readTimeout = 10000
      urlConnection.connectTimeout = 10000
      // Asks the server for an uncompressed body, so the CSV reader gets plain text.
      urlConnection.setRequestProperty("Accept-Encoding", "identity")
      urlConnection.connect()
      val inputStream = urlConnection.inputStream
      data = ServerListReader(inputStream).read()
      if (data.size == 0) {
        // emptyListHandled is set true before it is passed on. Later empty results therefore skip
        // this block and do not cancel again.
        if (!activity.emptyListHandled) {
          activity.emptyListHandled = true
          // The cancel skips the caller's own reset, so a later reload can start.
          activity.setLoadingServers(false)
          dataUtil.setLoadFailed(activity.emptyListHandled)
          val job = scope.coroutineContext[Job]
          if (job != null) {
            job.cancel()
          } else {
            // This exception is caught below and only printed.
            throw IllegalStateException(
              "Scope cannot be cancelled because it does not have a job: $scope"
            )
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      // Runs on every path, including errors and cancellation. A failed connection returns the
      // empty list.
      urlConnection?.disconnect()
    }
    return data
  }
}
