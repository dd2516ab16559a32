/*
 * Parses the server-list stream line by line on the IO dispatcher, adding each row that
 * VPNGateConnection.fromCsv accepts. Any error is printed and the rows parsed so far are returned,
 * so a null stream yields an empty list.
 */
package app.vpn.tasks

import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnection
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnectionList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class ServerListReader(private val stream: InputStream?) {

  suspend fun read(): VPNGateConnectionList = withContext(Dispatchers.IO) {
    val list = VPNGateConnectionList()
    var bReader: BufferedReader? = null
    try {
      val input = stream ?: throw NullPointerException()
      bReader = BufferedReader(InputStreamReader(input))
      while (true) {
        val line = bReader.readLine() ?: break
        // Lines starting with '*' or '#' are not server entries
        if (line.indexOf("*") != 0 && line.indexOf("#") != 0) {
          val conn = VPNGateConnection.fromCsv(line)
          // Rows for which fromCsv returns null are dropped without notice.
          conn?.let { list.add(it) }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      try {
        bReader?.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
    list
  }
}
