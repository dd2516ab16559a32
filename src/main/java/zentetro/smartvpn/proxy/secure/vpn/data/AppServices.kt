/*
 * Typed accessors over the default SharedPreferences for the list host, the last chosen server and
 * the saved server list. A server is stored as its CSV line, and the list as those lines joined by
 * newlines. Reads parse back through VPNGateConnection.fromCsv, so lines that no longer parse are
 * dropped rather than failing.
 */
package zentetro.smartvpn.proxy.secure.vpn.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.ads.NativeAdUtils
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnection
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnectionList

/**
 * The app's settings and the servers it keeps across restarts: the last connection and the last
 * server list, each stored as its CSV lines.
 */
class AppServices(context: Context) {
    @Suppress("DEPRECATION")
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** The host that serves the server list and the flags. */
    val VPN_GATE_HOST: String get() = prefs.getString("VPN_GATE_HOST", "https://www.vpngate.net")!!

    fun getLastConnection(): VPNGateConnection? =
        prefs.getString("LAST_CONNECTION", null)?.let { VPNGateConnection.fromCsv(it) }

    fun setLastConnection(connection: VPNGateConnection?) {
        // A null connection stores null, which SharedPreferences treats as removing the key, so
        // getLastConnection then answers null.
        prefs.edit().putString("LAST_CONNECTION", connection?.toCsv()).apply()
    }

    val serverList: VPNGateConnectionList
        get() {
            val list = VPNGateConnectionList()
            // Example: two good lines and one short line give a list of two; with nothing saved
            // the list is empty, never null.
            prefs.getString("SERVER_LIST", null)?.lines()?.mapNotNullTo(list) { VPNGateConnection.fromCsv(it) }
            return list
        }

    fun saveConnectionList(list: VPNGateConnectionList) {
        prefs.edit().putString("SERVER_LIST", list.joinToString("\n") { it.toCsv() }).apply()
    }

    fun setLoadFailed(failed: Boolean) {
        prefs.edit().putBoolean("LOAD_FAILED", failed).apply()
    }

    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean = NativeAdUtils.isNetworkAvailable(context)
    }
}
