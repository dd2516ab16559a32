/*
 * Detail screen for one server, which travels as its CSV line in the intent: intentFor writes it
 * and onCreate parses it back. It shows the server's fields and the live state text.
 * continueAfterAd, run directly when offline or with ads off, stores the server and finishes, so
 * MainActivity's onResume reads the new choice.
 */
package zentetro.smartvpn.proxy.secure.vpn.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.ads.AdConfig
import app.ads.NativeAdUtils
import app.vpn.tasks.DetailsAdCallback
import app.vpn.tasks.DetailsStatusReceiver
import d.b.k.i_2
import de.blinkt.openvpn.core.OpenVPNService
import zentetro.smartvpn.proxy.secure.Chromer
import zentetro.smartvpn.proxy.secure.R
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnection

/**
 * One server's details and the VPN's live state; its button makes the server the last connection.
 */
class DetailsActivity : i_2() {

    lateinit var dialog: Dialog
    private lateinit var server: VPNGateConnection
    private val statusReceiver = DetailsStatusReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)
        // Both !! throw when the extra is missing or no longer parses. A line from intentFor
        // always parses again, since toCsv repeats columns that fromCsv accepted.
        server = VPNGateConnection.fromCsv(intent.getStringExtra(EXTRA_SERVER)!!)!!

        dialog = Dialog(this)
        dialog.setContentView(R.layout.ad_load_dialog)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        findViewById<TextView>(R.id.countryTv).text = server.countryLong
        // Arguments follow server_details's placeholder order. score and numVpnSessions are Long,
        // ping is a number or a dash, and speed is the Mbps text.
        findViewById<TextView>(R.id.detailsTv).text = getString(
            R.string.server_details, server.hostName, server.ip, server.score, server.pingAsString,
            server.calculateSpeed, server.numVpnSessions, server.operator
        )
        findViewById<TextView>(R.id.vpnStatus).text = f.a.a.c.k_2.lastState()
        registerReceiver(statusReceiver, IntentFilter(OpenVPNService.ACTION_VPN_STATUS), RECEIVER_NOT_EXPORTED)

        findViewById<Button>(R.id.btnUseServer).setOnClickListener {
            if (NativeAdUtils.isNetworkAvailable(this) && AdConfig.adsEnabled) {
                // The dialog built once in onCreate is reused for every tap. DetailsAdCallback
                // gets this screen and the ad object, and nothing here dismisses the dialog.
                dialog.show()
                val ad = e.f.b.a.a.n_2(this)
                ad.c(AdConfig.interstitialAdId2)
                ad.b(DetailsAdCallback(this, ad))
                ad.a(e.f.b.a.a.f_2(e.f.b.a.a.f_2.a()))
            } else {
                // Offline or with ads off, no dialog appears: the server is stored and the screen
                // closes at once.
                continueAfterAd()
            }
        }
    }

    override fun onDestroy() {
        unregisterReceiver(statusReceiver)
        super.onDestroy()
    }

    fun handleStatusBroadcast(intent: Intent) {
        findViewById<TextView>(R.id.vpnStatus).text = intent.getStringExtra("detailstatus")
    }

    /** Makes this server the last connection and returns. */
    fun continueAfterAd() {
        Chromer.instance!!.dataUtil.setLastConnection(server)
        finish()
    }

    companion object {
        const val EXTRA_SERVER = "server"

        fun intentFor(context: Context, server: VPNGateConnection): Intent =
            Intent(context, DetailsActivity::class.java).putExtra(EXTRA_SERVER, server.toCsv())
    }
}
