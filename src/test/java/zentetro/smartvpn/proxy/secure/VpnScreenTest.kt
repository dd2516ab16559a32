/*
 * Robolectric tests for the VPN screen opened from the main screen's btnVpn button: server
 * listing, selection by tap, details, connect options, then connection and disconnection through
 * OpenVPNService. vpnScreen clicks that button, idles once and returns the activity that follow
 * yields, so each test starts from a freshly opened MainActivity. State is read back from the
 * screen's views and dataUtil, shared preferences, AdConfig and static fields under f.a.a.c.
 * Started services run only when host.runStartedServices is called. The server list comes from the
 * host's list server, which one test replaces with an empty file and another stops.
 */
package zentetro.smartvpn.proxy.secure

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdConfig
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import zentetro.smartvpn.proxy.secure.vpn.ui.CurrentStatusActivity
import zentetro.smartvpn.proxy.secure.vpn.ui.DetailsActivity
import zentetro.smartvpn.proxy.secure.vpn.ui.MainActivity

class VpnScreenTest : AppTest() {
    /**
     * Callers may pass their own main screen so the same one can be restarted later and the VPN
     * screen reopened from it.
     */
    private fun vpnScreen(main: MainScreenActivity = mainScreen()): MainActivity {
        main.findViewById<View>(R.id.btnVpn).performClick()
        AppHost.idleFor(0)
        return follow()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listsTheServersSelectsOneAndConnectsThroughTheVpnEngine() {
        val main = mainScreen()
        val vpn = vpnScreen(main)
        await { !vpn.isLoading }
        val list = vpn.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView11)
        // Rows are read only after loading has ended and one more idle pass has run.
        AppHost.idleFor(0)
        val row = list.getChildAt(0)
        assertEquals(listOf("Japan", "48.21 Mbps", "12 ms", "192.0.2.10"),
            listOf(R.id.countryTv, R.id.tvSpeed, R.id.tvPing, R.id.ipTv).map { row.findViewById<TextView>(it).text.toString() })
        await { row.findViewById<ImageView>(R.id.iconImg).drawable != null && vpn.findViewById<ImageView>(R.id.iconImg).drawable != null }
        assertEquals("192.0.2.10", vpn.dataUtil!!.getLastConnection()!!.ip)
        assertEquals(4, vpn.dataUtil!!.serverList.size)
        // After loading, the work scheduled must come to exactly one entry, 2 hours.
        await { scheduledWorkHours() == listOf(2L) }
        assertTrue(vpn.findViewById<View>(R.id.btnConnect).isEnabled)

        // A tap goes through the interstitial, then selects the server.
        AdConfig.adCounter = 2
        // Row 2 is United States; after one idle pass the counter is back at 0 and both the header
        // country and the last connection switch to 203.0.113.45.
        list.getChildAt(2).performClick()
        AppHost.idleFor(0)
        assertEquals(0, AdConfig.adCounter)
        assertEquals("United States", vpn.text(R.id.countryTv))
        assertEquals("203.0.113.45", vpn.dataUtil!!.getLastConnection()!!.ip)

        // Connect: the VPN permission is asked first (request 70).
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        // setPrepareResult gives VpnService.prepare a non-null intent, so the connect click must
        // first start it for result; earlier starts are cleared so the next one is from this
        // click.
        shadowOf(app).clearNextStartedActivities()
        vpn.findViewById<View>(R.id.btnConnect).performClick()
        await { shadowOf(vpn).peekNextStartedActivityForResult() != null }
        val ask = shadowOf(vpn).nextStartedActivityForResult
        assertEquals(70, ask.requestCode)
        assertEquals("USER_VPN_PERMISSION", f.a.a.c.k_2.lastState())
        // RESULT_OK answers request 70, and only then are the values in f.a.a.c.j.d set from the
        // selected server.
        shadowOf(vpn).receiveResult(ask.intent, Activity.RESULT_OK, null)
        val profile = f.a.a.c.j.d
        // Without LAST_CONNECT_USE_UDP the protocol is tcp; compare the third test, where UDP and
        // two custom DNS preferences change proto and the last two values.
        assertEquals(listOf("United States 203.0.113.45", "203.0.113.45", "tcp", "8.8.8.8", null),
            listOf(profile.h, profile.remoteHost, profile.proto, profile.q, profile.r))
        assertTrue(profile.t)

        // The service started by the connect runs only here; one idle shows CONNECTING, and
        // another 1000 ms of idling must reach CONNECTED with the button turned to disconnect.
        host.runStartedServices()
        AppHost.idleFor(0)
        assertEquals("CONNECTING", vpn.text(R.id.vpnStatus))
        AppHost.idleFor(1000)
        assertEquals("CONNECTED", vpn.text(R.id.vpnStatus))
        assertEquals(app.getString(R.string.disconnect), vpn.text(R.id.btnConnectText))
        // The traffic fields fill in only once counts arrive, hence the await; upload must end in
        // the unit letter B.
        await { vpn.text(R.id.sessionDownloadTv).isNotEmpty() }
        assertTrue(vpn.text(R.id.totalUploadTv).endsWith("B"))

        // Opened again from the main screen while up, it shows the engine's state.
        controllerOf(main).restart().resume()
        // The main screen is brought back to front first, since vpnScreen clicks a button on it;
        // the new VPN screen must show CONNECTED rather than a fresh state.
        val again = vpnScreen(main)
        assertEquals(listOf("CONNECTED", app.getString(R.string.disconnect)), listOf(again.text(R.id.vpnStatus), again.text(R.id.btnConnectText)))

        // The status screen is kept open so the disconnect below can be checked on it too.
        vpn.findViewById<View>(R.id.vpnStatus).performClick()
        val status = follow<CurrentStatusActivity>()
        assertEquals("CONNECTED", status.findViewById<TextView>(R.id.vpnStatus).text.toString())

        // Pressed while connected, it disconnects, and the open screens follow the state.
        vpn.findViewById<View>(R.id.btnConnect).performClick()
        // Disconnecting also goes through a started service; afterwards both screens read
        // NOPROCESS and no OpenVPNService is left among the host's services.
        host.runStartedServices()
        AppHost.idleFor(0)
        assertEquals(listOf("NOPROCESS", app.getString(R.string.connect)), listOf(vpn.text(R.id.vpnStatus), vpn.text(R.id.btnConnectText)))
        assertEquals("NOPROCESS", status.findViewById<TextView>(R.id.vpnStatus).text.toString())
        assertTrue(host.services.none { it.get() is OpenVPNService })
    }

    @Test
    fun detailsShowAServerAndItsButtonMakesItTheLastConnection() {
        val vpn = vpnScreen()
        await { !vpn.isLoading }
        AppHost.idleFor(0)
        // A long click, not a tap, opens DetailsActivity, here for row 1 at 198.51.100.23.
        vpn.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView11).getChildAt(1).performLongClick()
        val details = follow<DetailsActivity>()
        assertTrue(details.findViewById<TextView>(R.id.detailsTv).text.contains("IP: 198.51.100.23"))
        // The broadcast is limited to the app's package and carries the state in the detailstatus
        // extra, which the details screen shows.
        app.sendBroadcast(Intent(OpenVPNService.ACTION_VPN_STATUS).setPackage(app.packageName).putExtra("detailstatus", "CONNECTING"))
        AppHost.idleFor(0)
        assertEquals("CONNECTING", details.findViewById<TextView>(R.id.vpnStatus).text.toString())

        details.findViewById<View>(R.id.btnUseServer).performClick()
        // The dialog shows right after the click; only after idling is the server stored as the
        // last connection and the details screen finishing.
        assertTrue(details.dialog.isShowing)
        AppHost.idleFor(0)
        assertEquals("198.51.100.23", Chromer.instance!!.dataUtil.getLastConnection()!!.ip)
        assertTrue(details.isFinishing)

        // Back in front, the VPN screen shows that server and Connect uses it.
        controllerOf(details).pause()
        // Pausing details and then restarting and resuming the VPN screen acts as a return to it,
        // so the country shown must now come from the stored server.
        controllerOf(vpn).restart().resume()
        assertEquals("Korea Republic of", vpn.text(R.id.countryTv))
        vpn.findViewById<View>(R.id.btnConnect).performClick()
        await { f.a.a.c.j.d != null }
        assertEquals("Korea Republic of 198.51.100.23", f.a.a.c.j.d.h)
    }

    @Test
    fun theUdpAndDnsSettingsShapeTheProfileAndABadConfigToasts() {
        // UDP and both custom DNS addresses are written before the screen opens, and ads are
        // turned off so the connect click meets no interstitial.
        prefs.edit().putBoolean("LAST_CONNECT_USE_UDP", true).putString("CUSTOM_DNS_IP_1", "1.1.1.1")
            .putString("CUSTOM_DNS_IP_2", "9.9.9.9").commit()
        AdConfig.adsEnabled = false
        val vpn = vpnScreen()
        await { !vpn.isLoading }
        vpn.findViewById<View>(R.id.btnConnect).performClick()
        await { f.a.a.c.j.d != null }
        val profile = f.a.a.c.j.d
        assertEquals(listOf("udp", "1.1.1.1", "9.9.9.9"), listOf(profile.proto, profile.q, profile.r))

        // The last CSV field is Base64 of text that is not a profile; fromCsv accepts the row, and
        // connecting with it must end in the error_load_profile toast.
        val broken = zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnection.fromCsv(
            "h,192.0.2.99,1,1,1,Nowhere,NW,1,1,1,1,2weeks,op,," + android.util.Base64.encodeToString("not a config".toByteArray(), android.util.Base64.NO_WRAP))
        vpn.selectedConnection = broken
        vpn.findViewById<View>(R.id.btnConnect).performClick()
        await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_load_profile) }
    }

    @Test
    fun anEmptyListIsMarkedFailedOnceAndADownServerToasts() {
        // An empty file as the list must set LOAD_FAILED and emptyListHandled, and show no toast
        // for this case.
        restartHost(list = java.nio.file.Files.createTempFile("empty", ".csv"))
        val vpn = vpnScreen()
        await { prefs.getBoolean("LOAD_FAILED", false) }
        AppHost.idleFor(0)
        assertTrue(vpn.emptyListHandled)
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // With the list server stopped, the next load must toast Server Error! and leave Connect
        // disabled.
        host.listServer.stop(0)
        val again = vpnScreen()
        await { !again.isLoading }
        assertEquals("Server Error!", ShadowToast.getTextOfLatestToast())
        assertFalse(again.findViewById<View>(R.id.btnConnect).isEnabled)
    }
}
