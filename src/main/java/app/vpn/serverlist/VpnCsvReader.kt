package app.vpn.serverlist

import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnection
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnectionList
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Reads VPN Gate CSV lines from an InputStream.
 */
class VpnCsvReader(private val inputStream: InputStream) {

    /**
     * Parses every line that does not start with '*' or '#' into a VPNGateConnectionList.
     * Reading stops at the first exception, including the end of the stream.
     */
    suspend fun read(): VPNGateConnectionList {
        val vpnGateConnectionList = VPNGateConnectionList()
        val reader = BufferedReader(InputStreamReader(inputStream))

        try {
            var line: String
            while (true) {
                // At the end of the stream readLine returns null, and assigning that to a String
                // throws. That exception is what ends the loop.
                line = reader.readLine()
                // Skip lines that start with '*' or '#'
                if (line.indexOf("*") == 0 || line.indexOf("#") == 0) {
                    continue
                }

                // Convert CSV line to a VPNGateConnection object
                val item = VPNGateConnection.fromCsv(line)

                // Lines that fromCsv cannot turn into an item are dropped.
                if (item != null) {
                    vpnGateConnectionList.add(item)
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped stream.
                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // On an error, this holds the rows parsed before it.
        return vpnGateConnectionList
    }
}
