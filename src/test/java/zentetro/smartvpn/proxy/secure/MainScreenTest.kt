/*
 * Covers the main screen. When ads are on and the device is online, each of its three buttons
 * shows an interstitial dialog first and starts its screen with CLEAR_TOP once the dialog is gone;
 * with ads off or offline, no dialog is made. Its native slot shows the ad from the second native
 * unit. The app-open manager shows its ad each time the app returns and loads a new one, but not
 * when the screen is only recreated by a rotation.
 */
package zentetro.smartvpn.proxy.secure

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.view.View
import app.ads.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import zentetro.smartvpn.proxy.secure.ads.AppOpenManager
import zentetro.smartvpn.proxy.secure.ads.MoreAppActivity
import zentetro.smartvpn.proxy.secure.vpn.ui.MainActivity
import zentetro.smartvpn.proxy.secure.vpn.ui.ViewServerActivity

class MainScreenTest : AppTest() {
    private val ways = mapOf(R.id.btnVpn to MainActivity::class.java, R.id.btnServers to ViewServerActivity::class.java,
        R.id.btnMoreApps to MoreAppActivity::class.java)

    @Test
    fun itsWaysOnGoThroughTheInterstitialAndItsNativeAdIsTheSimpleOne() {
        val main = mainScreen()
        AppHost.idleFor(0)
        // The native layout's texts are collected in view order; the second native unit's id
        // appearing in them shows which unit filled the slot.
        assertEquals(listOf("Ad", "Ad native-unit-2", "Native ad on unit native-unit-2", "Install"),
            texts(main.nativeLayout))
        for ((button, target) in ways) {
            main.findViewById<View>(button).performClick()
            // The dialog is up straight after the click and gone once queued tasks run, and the
            // started screen is checked only after that.
            assertTrue(main.adDialog.isShowing)
            AppHost.idleFor(0)
            assertFalse(main.adDialog.isShowing)
            val next = nextStarted()
            assertEquals(target.name, next.component!!.className)
            // The flags must equal CLEAR_TOP exactly, so any extra flag fails the test.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags)
        }
    }

    @Test
    fun withAdsOffOrOfflineItGoesStraightOn() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Kept before going offline so the connection can be restored halfway through the test.
        val network = cm.activeNetworkInfo
        offline()
        val main = mainScreen()
        AppHost.idleFor(0)
        // Offline, its native-ad placeholder is hidden.
        assertEquals(View.GONE, main.nativeImage.visibility)
        main.findViewById<View>(R.id.btnServers).performClick()
        assertEquals(ViewServerActivity::class.java.name, nextStarted().component!!.className)
        // adDialog stays null when the click made no dialog at all.
        assertNull(main.adDialog)
        shadowOf(cm).setActiveNetworkInfo(network)
        // Back online but with ads switched off, which is the second case in which the screen
        // starts its target directly.
        AdConfig.adsEnabled = false
        main.findViewById<View>(R.id.btnVpn).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertNull(main.adDialog)
    }

    @Test
    fun theAppOpenAdShowsWhenTheAppComesBackAndIsFetchedAgain() {
        val main = controllerOf(mainScreen())
        AppHost.idleFor(0)
        // The manager is found by reflection among the application's registered activity lifecycle
        // callbacks; single() fails unless exactly one of them is an AppOpenManager.
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks").apply { isAccessible = true }
        val manager = (callbacks.get(app) as List<*>).filterIsInstance<AppOpenManager>().single()
        // Turning the phone recreates the screen, which brings no app back to the front.
        val first = manager.appOpenAd!!
        main.configurationChange(Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        AppHost.idleFor(0)
        assertSame(first, manager.appOpenAd)
        // Two rounds check that each return shows the ad loaded before it and leaves a different
        // one loaded, so the reload also works starting from a reloaded ad.
        for (time in 1..2) {
            val loaded = manager.appOpenAd!!
            // Pausing, stopping and restarting the screen sends the app to the background and
            // back, which is what the manager reacts to.
            main.pause().stop()
            main.restart()
            AppHost.idleFor(0)
            // Shown, dismissed, and another fetched.
            assertFalse(AppOpenManager.isShowingAd)
            assertTrue(manager.appOpenAd != null && manager.appOpenAd !== loaded)
            // Resumed again so the next round pauses a running screen.
            main.resume()
        }
    }
}
