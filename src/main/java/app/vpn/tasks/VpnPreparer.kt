/*
 * Builds the VPN profile from the selected connection on the IO dispatcher, then continues on the
 * main thread. If the profile loads, StartVpnContinuation starts. Otherwise an error_load_profile
 * toast is shown. Loading writes its result into MainActivity.vpnProfile and also into
 * f.a.a.c.j.d, so later steps read the profile from there.
 */
package app.vpn.tasks

import android.widget.Toast
import zentetro.smartvpn.proxy.secure.R
import zentetro.smartvpn.proxy.secure.vpn.ui.MainActivity
import de.blinkt.openvpn.core.ConfigParser
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VpnPreparer(private val activity: MainActivity) {

    suspend fun prepare() {
        val success = withContext(Dispatchers.IO) { loadVpnProfile(activity) }
        if (success) {
            withContext(Dispatchers.Main) { StartVpnContinuation(activity).start() }
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, activity.getString(R.string.error_load_profile), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns false when no config text is available or parsing fails with IOException or
     * ConfigParseError; any other exception propagates to prepare.
     */
    private fun loadVpnProfile(activity: MainActivity): Boolean {
        // The UDP preference picks which config text is parsed. A missing selection or config
        // fails the load, as a config that does not parse does.
        val data = (if (activity.dataUtil!!.prefs.getBoolean("LAST_CONNECT_USE_UDP",false)) activity.selectedConnection?.openVpnConfigDataUdp else activity.selectedConnection?.openVpnConfigData)?.toByteArray() ?: return false
        val cp = ConfigParser()
        val isr = InputStreamReader(ByteArrayInputStream(data))
        try {
            cp.parseConfig(isr)
            activity.vpnProfile = cp.convertProfile()
            activity.vpnProfile!!.h = activity.getProfileName()
            activity.vpnProfile!!.t = true
            activity.vpnProfile!!.q = activity.dataUtil!!.prefs.getString("CUSTOM_DNS_IP_1", "8.8.8.8")
            val dns2 = activity.dataUtil!!.prefs.getString("CUSTOM_DNS_IP_2", null)
            // r is written only when CUSTOM_DNS_IP_2 is stored; otherwise it keeps whatever
            // convertProfile produced.
            if (dns2 != null) {
                activity.vpnProfile!!.r = dns2
            }
            // The profile is published only after all fields above are set, so a failed parse
            // leaves f.a.a.c.j.d as it was.
            f.a.a.c.j.d = activity.vpnProfile
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } catch (e: ConfigParser.ConfigParseError) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
