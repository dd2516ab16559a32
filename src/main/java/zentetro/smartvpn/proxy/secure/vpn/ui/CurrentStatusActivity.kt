/*
 * Fills country, IP and state once from the stored last connection and f.a.a.c.k_2.lastState(). It
 * then keeps a CurrentStatusReceiver registered from onCreate to onDestroy, so the state text can
 * change even while the screen is covered.
 */
package zentetro.smartvpn.proxy.secure.vpn.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import app.vpn.tasks.CurrentStatusReceiver
import d.b.k.i_2
import de.blinkt.openvpn.core.OpenVPNService
import zentetro.smartvpn.proxy.secure.Chromer
import zentetro.smartvpn.proxy.secure.R

/**
 * The VPN's current status and server, kept live by the service's state broadcasts.
 */
class CurrentStatusActivity : i_2() {

    private val statusReceiver = CurrentStatusReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_status)
        val server = Chromer.instance!!.dataUtil.getLastConnection()
        findViewById<TextView>(R.id.countryTv).text = server?.countryLong ?: getString(R.string.no_server_selected)
        findViewById<TextView>(R.id.ipTv).text = server?.ip ?: ""
        findViewById<TextView>(R.id.vpnStatus).text = f.a.a.c.k_2.lastState()
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out; onDestroy undoes this
        // registration.
        registerReceiver(statusReceiver, IntentFilter(OpenVPNService.ACTION_VPN_STATUS), RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        unregisterReceiver(statusReceiver)
        super.onDestroy()
    }

    fun handleStatusBroadcast(intent: Intent) {
        // A broadcast without detailstatus sets null, which a TextView shows as empty.
        findViewById<TextView>(R.id.vpnStatus).text = intent.getStringExtra("detailstatus")
    }
}
