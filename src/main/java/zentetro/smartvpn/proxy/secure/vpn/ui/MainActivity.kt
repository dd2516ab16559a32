/*
 * VPN screen tying together the server list, the stored last connection, the connect button and
 * the VPN broadcasts. Its coroutines run in its own scope, a Job on the main dispatcher that
 * onDestroy cancels, so list loading, VPN preparation and traffic updates are cancelled with the
 * screen. A tap selects a server, behind an interstitial when online with ads on, and a long tap
 * opens DetailsActivity. onResume reads the last connection back, so a choice made there shows
 * here.
 */
package zentetro.smartvpn.proxy.secure.vpn.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.ads.NativeAdUtils
import app.serverlist.ServerListAdapter
import app.vpn.tasks.CheckStatusContinuation
import app.vpn.tasks.MainAdCallback
import app.vpn.tasks.ServerListLoader
import app.vpn.tasks.TrafficStatsReceiver
import app.vpn.tasks.TrafficUpdateContinuation
import app.vpn.tasks.VpnPreparer
import app.vpn.tasks.VpnStateReceiver
import d.b.k.i_2
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zentetro.smartvpn.proxy.secure.Chromer
import zentetro.smartvpn.proxy.secure.R
import zentetro.smartvpn.proxy.secure.vpn.data.AppServices
import zentetro.smartvpn.proxy.secure.vpn.listener.ServerClickListener
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnection
import kotlin.coroutines.CoroutineContext

/**
 * The VPN screen: the server list, the selected server, the connect button, and the VPN's state
 * and traffic.
 */
class MainActivity : i_2(), ServerClickListener, CoroutineScope {

    var dataUtil: AppServices? = null
    lateinit var dialog: Dialog
    /**
     * Set true as the list load begins; nothing in this class sets it back.
     */
    var isLoading = false
    var emptyListHandled = false
    lateinit var serverListRVAdapter: ServerListAdapter
    /**
     * The server the connect button acts on. Null keeps the button disabled and shows
     * no_server_selected.
     */
    var selectedConnection: VPNGateConnection? = null
    var vpnProfile: VpnProfile? = null

    private val trafficReceiver = TrafficStatsReceiver(this)
    private val stateReceiver = VpnStateReceiver(this)
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vpn)
        dataUtil = Chromer.instance!!.dataUtil

        dialog = Dialog(this)
        dialog.setContentView(R.layout.ad_load_dialog)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        serverListRVAdapter = ServerListAdapter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView11)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = serverListRVAdapter

        findViewById<RelativeLayout>(R.id.btnConnect).setOnClickListener { onConnectClick() }
        findViewById<View>(R.id.vpnStatus).setOnClickListener {
            startActivity(Intent(this, CurrentStatusActivity::class.java))
        }

        registerReceiver(trafficReceiver, IntentFilter(OpenVPNService.ACTION_TRAFFIC), RECEIVER_NOT_EXPORTED)
        registerReceiver(stateReceiver, IntentFilter(OpenVPNService.ACTION_VPN_STATUS), RECEIVER_NOT_EXPORTED)
        // The engine's state now, shown as its broadcast would show it.
        val level = if (f.a.a.c.k_2.e()) f.a.a.c.k_2.b_2.LEVEL_CONNECTED.name else null
        handleVpnStateBroadcast(this, Intent().putExtra("status", level).putExtra("detailstatus", f.a.a.c.k_2.lastState()))

        isLoading = true
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // Runs on the main dispatcher. The progress bar is hidden only after load() returns, and
        // stays visible if the job is cancelled first.
        launch {
            ServerListLoader(this@MainActivity).load()
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }

    /** Shows the last connection, which DetailsActivity may have changed while this was covered. */
    override fun onResume() {
        super.onResume()
        // A null result disables the connect button until a row is tapped.
        selectedConnection = dataUtil!!.getLastConnection()
        findViewById<RelativeLayout>(R.id.btnConnect).isEnabled = selectedConnection != null
        refreshConnectionInfo()
    }

    override fun onDestroy() {
        unregisterReceiver(trafficReceiver)
        unregisterReceiver(stateReceiver)
        // Cancelling the Job cancels every coroutine launched through this scope, including those
        // from handleTrafficBroadcast.
        job.cancel()
        super.onDestroy()
    }

    private fun onConnectClick() {
        // When f.a.a.c.k_2.e() is true, the tap sends DISCONNECT_VPN to OpenVPNService; otherwise
        // VpnPreparer, given this screen, runs prepare() in this scope.
        if (f.a.a.c.k_2.e()) {
            startService(Intent(this, OpenVPNService::class.java).setAction(OpenVPNService.DISCONNECT_VPN))
        } else {
            launch { VpnPreparer(this@MainActivity).prepare() }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 70 is the VPN permission request of StartVpnContinuation.
        if (requestCode == 70 && resultCode == Activity.RESULT_OK) {
            // Only a granted request starts the service, with a plain intent that has no
            // DISCONNECT_VPN action.
            startService(Intent(this, OpenVPNService::class.java))
        }
    }

    /**
     * countryLong and ip joined by one space, or an empty string when nothing is selected.
     */
    fun getProfileName(): String = selectedConnection?.let { "${it.countryLong} ${it.ip}" } ?: ""

    /** Shows the selected server. */
    fun refreshConnectionInfo() {
        val connection = selectedConnection
        findViewById<TextView>(R.id.countryTv).text = connection?.countryLong ?: getString(R.string.no_server_selected)
        findViewById<TextView>(R.id.ipTv).text = connection?.ip ?: ""
        val flag = findViewById<ImageView>(R.id.iconImg)
        if (connection != null) {
            // The image path is VPN_GATE_HOST, /images/flags/, countryShort and .png, passed to
            // e.d.a.c_2 together with the flag view.
            e.d.a.c_2.e(this).m(dataUtil!!.VPN_GATE_HOST + "/images/flags/" + connection.countryShort + ".png").d(flag)
        }
    }

    override fun onItemClick(position: Int) {
        // MainAdCallback gets this screen, the ad object and the position. Offline or with ads
        // off, the row is selected at once.
        if (NativeAdUtils.isNetworkAvailable(this) && AdConfig.adsEnabled) {
            dialog.show()
            val ad = e.f.b.a.a.n_2(this)
            ad.c(AdConfig.interstitialAdId2)
            ad.b(MainAdCallback(this, ad, position))
            ad.a(e.f.b.a.a.f_2(e.f.b.a.a.f_2.a()))
        } else {
            continueAfterAd(position)
        }
    }

    override fun onItemLongClick(position: Int) {
        // A long tap skips ads; servers!! needs the adapter to hold a list by then.
        startActivity(DetailsActivity.intentFor(this, serverListRVAdapter.servers!![position]))
    }

    /** Selects the server at position once its interstitial is over. */
    fun continueAfterAd(position: Int) {
        // position indexes the adapter's current list. Storing the choice at once makes it survive
        // a restart, and it is what onResume reads back.
        selectedConnection = serverListRVAdapter.servers!![position]
        dataUtil!!.setLastConnection(selectedConnection)
        findViewById<RelativeLayout>(R.id.btnConnect).isEnabled = true
        refreshConnectionInfo()
    }

    /** Traffic is shown only while the VPN is up. */
    suspend fun awaitTrafficReady(): Boolean =
        withContext(Dispatchers.IO) { CheckStatusContinuation().check() } && !isFinishing

    companion object {
        fun handleTrafficBroadcast(activity: MainActivity, intent: Intent) {
            // Each traffic broadcast starts its own coroutine in this screen's scope, cancelled
            // with it in onDestroy.
            activity.launch { TrafficUpdateContinuation(activity, intent).update() }
        }

        fun handleVpnStateBroadcast(activity: MainActivity, intent: Intent?) {
            // A null intent, or any level other than LEVEL_CONNECTED, leaves the button
            // non-activated with the connect label.
            val connected = intent?.getStringExtra("status") == f.a.a.c.k_2.b_2.LEVEL_CONNECTED.name
            activity.findViewById<TextView>(R.id.vpnStatus).text = intent?.getStringExtra("detailstatus")
            activity.findViewById<RelativeLayout>(R.id.btnConnect).isActivated = connected
            activity.findViewById<TextView>(R.id.btnConnectText).setText(if (connected) R.string.disconnect else R.string.connect)
        }
    }
}
