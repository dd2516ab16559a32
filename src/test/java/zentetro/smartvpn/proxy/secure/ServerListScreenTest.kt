/*
 * Covers the server-list screen opened from the main screen. It binds a service while resumed,
 * fetches the list from the replacement server, shows and saves it, schedules a refresh about two
 * hours out and picks a last connection. Connectivity broadcasts and some resumes reload the list,
 * and offline reloads end in a toast. A tap makes a row the last connection and closes the screen,
 * while a long tap opens its details. The last test covers an empty list and a stopped server.
 */
package zentetro.smartvpn.proxy.secure

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import zentetro.smartvpn.proxy.secure.vpn.ui.DetailsActivity
import zentetro.smartvpn.proxy.secure.vpn.ui.ViewServerActivity
import java.nio.file.Files

class ServerListScreenTest : AppTest() {
    private fun serverList(): ViewServerActivity {
        mainScreen().findViewById<View>(R.id.btnServers).performClick()
        AppHost.idleFor(0)
        return follow()
    }

    private fun ViewServerActivity.loadingText() = findViewById<TextView>(R.id.loadingTxt)

    @Test
    fun loadsShowsAndSavesTheListAndReloadsOnItsBroadcastsOrToastsOffline() {
        val screen = serverList()
        // Exactly one binding exists while the screen is resumed.
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        // The replacement list has four usable rows; the count is awaited because the fetch runs
        // off the main thread.
        await { screen.adapter!!.itemCount == 4 }
        // Shown while the list was fetched, then hidden.
        assertEquals(app.getString(R.string.loading_servers_please_wait), screen.loadingText().text.toString())
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.loadingTxt, R.id.progressBar).map { screen.findViewById<View>(it).visibility })
        val saved = Chromer.instance!!.dataUtil
        assertEquals(4, saved.serverList.size)
        // The refresh is periodic work about two hours away, measured with scheduledWorkHours'
        // rounding.
        await { scheduledWorkHours() == listOf(2L) }
        assertEquals("192.0.2.10", saved.getLastConnection()!!.ip)
        assertTrue(screen.findViewById<View>(R.id.btnConnect).isEnabled)

        // After the first resume a connectivity change reloads the list, here the saved one.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppHost.idleFor(0)
        // Offline, a reload is a toast: a resume keeps the list it has, unless the cache was
        // cleared, and a connectivity change reloads.
        offline()
        controllerOf(screen).pause().resume()
        // A resume that already has a list does not reload, so no toast appears yet.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppHost.idleFor(0)
        assertEquals("Network Error!", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        app.sendBroadcast(Intent("com.technoupdate.securevpn.ACTION_CLEAR_CACHE"))
        AppHost.idleFor(0)
        controllerOf(screen).pause().resume()
        assertEquals("Network Error!", ShadowToast.getTextOfLatestToast())
        // The failed reload leaves the four rows already shown.
        assertEquals(4, screen.adapter!!.itemCount)
        // Each pause releases the binding that the resume made.
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
    }

    @Test
    fun aTapMakesTheServerTheLastConnectionAndALongTapOpensItsDetails() {
        val screen = serverList()
        await { screen.adapter!!.itemCount == 4 }
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView11)
        AppHost.idleFor(0)
        // The second row opens DetailsActivity, whose text holds the server's IP on its second
        // line.
        list.getChildAt(1).performLongClick()
        assertEquals("198.51.100.23", follow<DetailsActivity>().findViewById<TextView>(R.id.detailsTv).text.lines()[1].removePrefix("IP: "))
        // A plain tap on the fourth row makes that server the last connection and finishes the
        // list screen.
        list.getChildAt(3).performClick()
        assertEquals("192.0.2.77", Chromer.instance!!.dataUtil.getLastConnection()!!.ip)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theFirstEmptyAnswerIsMarkedFailedAndADownServerShowsTheFailure() {
        // An empty temporary file serves as the list, so every fetch answers with no servers.
        restartHost(list = Files.createTempFile("empty", ".csv"))
        val screen = serverList()
        // The first empty answer only sets LOAD_FAILED and leaves the loading text as it was.
        await { prefs.getBoolean("LOAD_FAILED", false) }
        AppHost.idleFor(0)
        assertTrue(screen.emptyListHandled)
        assertEquals(app.getString(R.string.loading_servers_please_wait), screen.loadingText().text.toString())
        // A connectivity change loads again, and this empty answer shows the failure.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        await { ShadowToast.getTextOfLatestToast() == "Server Error!" }
        ShadowToast.reset()

        // Stopping the list server at once makes the next fetch fail; that failure gets the same
        // toast, and the loading text switches to its failure message with the progress bar
        // hidden.
        host.listServer.stop(0)
        val again = serverList()
        await { ShadowToast.getTextOfLatestToast() == "Server Error!" }
        assertEquals(app.getString(R.string.loading_failed_please_try_again), again.loadingText().text.toString())
        assertEquals(View.GONE, again.findViewById<View>(R.id.progressBar).visibility)
    }
}
