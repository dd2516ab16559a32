/*
 * Lets the user pick a VPN Gate server from a list, stores the choice as the last connection and
 * then closes. Servers come from the app's shared data object. When that list is empty and the
 * network is up, a background task is launched to fetch them while a progress indicator shows. A
 * broadcast receiver, registered from onCreate to onDestroy, reloads on connectivity changes once
 * the activity has first resumed, and drops the local list on a clear-cache action. The OpenVPN
 * service is bound in onResume and unbound in onPause, and coroutines run under one job that
 * onDestroy cancels.
 */
package zentetro.smartvpn.proxy.secure.vpn.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import d.b.k.i_2

import de.blinkt.openvpn.core.OpenVPNService

import zentetro.smartvpn.proxy.secure.Chromer
import zentetro.smartvpn.proxy.secure.R
import app.serverlist.ServerListAdapter
import zentetro.smartvpn.proxy.secure.vpn.data.AppServices
import zentetro.smartvpn.proxy.secure.vpn.listener.ServerClickListener
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnection
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnectionList
import app.vpn.tasks.CheckStatusContinuation
import app.vpn.tasks.GetDataServerContinuation

import kotlinx.android.synthetic.main.activity_view_server.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class ViewServerActivity : i_2(), ServerClickListener, CoroutineScope {

    var adapter: ServerListAdapter? = null
    private var servers: VPNGateConnectionList? = null
    private var vpnService: OpenVPNService? = null
    var serverCache: AppServices? = null
    /**
     * Guards against starting a second fetch. Only setLoadingServers clears it here, so the
     * fetching side must call it before a later empty list can trigger a new fetch.
     */
    private var loadingServers = false
    var selectedConnection: VPNGateConnection? = null
    var emptyListHandled = false
    /**
     * Set on the first onResume and never reset. After that, every connectivity broadcast reloads,
     * paused or not, until onDestroy unregisters the receiver.
     */
    private var resumed = false

    val vpnReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent) {
            // The filter admits only the three actions below, so action is non-null here.
            when (intent.action!!) {
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                   if (resumed){
                       loadServers()
                   }
                }
                "com.technoupdate.securevpn.ACTION_CLEAR_CACHE" -> {
                    // Dropping the list makes the next onResume call loadServers again.
                    servers = null
                }
                "com.technoupdate.securevpn.ACTION_CONNECT_VPN" -> {

                    // The toast appears only when a last connection is stored; otherwise the
                    // broadcast is ignored.
                    if (serverCache?.getLastConnection() != null) {

                        try {
                            Toast.makeText(this@ViewServerActivity,"Broadcast Received!",Toast.LENGTH_SHORT).show()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // Assumes the binder is OpenVPNService.LocalBinder; any other binder throws
            // ClassCastException.
            vpnService = (iBinder as OpenVPNService.LocalBinder).service
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            vpnService = null
        }
    }

    /**
     * Parent of every coroutine this activity launches through its own scope.
     */
    var job: Job = Job()

    override fun onItemLongClick(position: Int) {
        // The position indexes the adapter's own list, the same one the row was bound from.
        startActivity(DetailsActivity.intentFor(this, adapter!!.servers!![position]))
    }

    override fun onItemClick(position: Int) {
        // The selection is stored in the shared cache object rather than returned as an activity
        // result, and then the activity closes.
        serverCache!!.setLastConnection(adapter!!.servers!![position])
        finish()
    }

    fun setLoadingServers(loading: Boolean) {
        loadingServers = loading
    }

    fun bindData() {
        launch {
            // Runs the status check off the main thread and resumes on the main dispatcher with
            // the result.
            val state = withContext(Dispatchers.IO) { CheckStatusContinuation().check() }

            if (!state) {
                val connection = selectedConnection
            }
        }
    }

    private fun loadServers() {
        if (AppServices.isNetworkAvailable(applicationContext)) {
            // Takes the cache's list; the null-or-empty check below decides whether a fetch is
            // needed.
            servers = serverCache!!.serverList
            if (servers == null || servers!!.size == 0) {
                if (!loadingServers) {
                    loadingServers = true
                    progressBar.visibility = View.VISIBLE
                    loadingTxt.visibility =View.VISIBLE
                    loadingTxt.text = getString(R.string.loading_servers_please_wait)
                    // Launched in this main-thread scope, with the activity itself passed to the
                    // task.
                    launch { GetDataServerContinuation(this@ViewServerActivity).getDataServer() }
                }
            } else {
                // A non-empty cache goes straight to the adapter, which copies it, and no fetch
                // starts.
                adapter?.updateServers(servers)
            }
        } else {
            Toast.makeText(this, "Network Error!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_server)

        // Draw an opaque, colored status bar
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = d.i.f.a.b(this@ViewServerActivity, R.color.mainbg)

        }
        // Must be set before loadServers runs, because that method dereferences serverCache with
        // !!. The first onResume comes after onCreate, so this holds.
        serverCache = (application as Chromer).dataUtil

        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction("com.technoupdate.securevpn.ACTION_CLEAR_CACHE")
        intentFilter.addAction("com.technoupdate.securevpn.ACTION_CONNECT_VPN")
        // Registered here and unregistered only in onDestroy, so broadcasts are also received
        // while paused.
        registerReceiver(vpnReceiver, intentFilter)


        recyclerView11.setHasFixedSize(true)
        recyclerView11.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = ServerListAdapter(this)
        recyclerView11.adapter = adapter
        bindData()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Loads only when there is no list yet or it is empty. A list that survives a pause is
            // reused without touching the adapter.
            if (servers == null) {
                loadServers()
            } else if (servers?.size == 0) {
                loadServers()
            }
            resumed = true
            // BIND_AUTO_CREATE creates the service if needed; serviceConnection fills vpnService
            // once it connects.
            val intent = Intent(this, OpenVPNService::class.java)
            intent.action = "com.technoupdate.securevpn.START_SERVICE"
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
        // onResume binds again.
        unbindService(serviceConnection)
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver(vpnReceiver)
        // Cancels any fetch or status check still running; after this, launch on this scope starts
        // nothing.
        job.cancel()
        super.onDestroy()
    }


    // Coroutines launched from this activity run on the main thread
    override val coroutineContext: CoroutineContext
        get() = job.plus(Dispatchers.Main)
}
