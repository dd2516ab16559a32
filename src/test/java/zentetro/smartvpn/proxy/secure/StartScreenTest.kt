/*
 * Robolectric tests for the start screen: each test opens it with launchToStartScreen, acts on one
 * control, then checks what the screen starts, shows or toasts. Results are read through
 * Robolectric shadows (the next started intent, the latest dialog and toast). They are also read
 * from the shared AdConfig and NativeAdUtils fields that the screen changes. The tests call
 * AppHost.idleFor(0) between an action and any assertion that depends on work the action posted.
 */
package zentetro.smartvpn.proxy.secure

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdConfig
import app.ads.NativeAdUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import zentetro.smartvpn.proxy.secure.ads.ActivityPrivacyPolicy
import zentetro.smartvpn.proxy.secure.ads.ExitActivity

class StartScreenTest : AppTest() {
    @Test
    fun gridOfPromotedAppsOffersTheirStorePages() {
        val screen = launchToStartScreen()
        val grid = screen.recyclerView
        // Items 0 and 2 share a top and item 3 sits lower, which holds only for three columns:
        // with two, item 2 would already start the second row.
        assertTrue(grid.getChildAt(2).top == grid.getChildAt(0).top && grid.getChildAt(3).top > grid.getChildAt(0).top)
        assertEquals(listOf("Photo Editor", "Music Player", "Weather Now", "QR Scanner", "Notes"),
            (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.appname).text.toString() })
        // Only the icon check is wrapped in await, so icons may arrive after the names are bound;
        // all five rows must end with a drawable.
        await { (0 until grid.childCount).all { grid.getChildAt(it).findViewById<ImageView>(R.id.appicon).drawable != null } }

        // Index 1 is Music Player, so accepting the dialog must start the market details intent
        // for its package.
        tap(grid, 1)
        assertEquals("Are You Want To Download This App?", shadowOf(latestDialog()).message)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("market://details?id=com.example.musicplayer", nextStarted().dataString)

        // Index 4 is Notes; declining dismisses the dialog and starts nothing, so nextStarted
        // gives null.
        tap(grid, 4)
        press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(latestDialog().isShowing)
        assertEquals(null, nextStarted())

        // With nothing to handle market:, the web store page opens.
        shadowOf(app).checkActivities(true)
        // With activity checking on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves, so only the web address registered here can start, and the screen must
        // fall back to it.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.notes")), ResolveInfo())
        tap(grid, 4)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("http://play.google.com/store/apps/details?id=com.example.notes", nextStarted().dataString)
    }

    @Test
    fun rateOpensTheAppsStorePageOrToasts() {
        val screen = launchToStartScreen()
        screen.rateUsButton.performClick()
        assertEquals("market://details?id=zentetro.smartvpn.proxy.secure", nextStarted().dataString)
        // With checking on and no handler for market, the second click cannot start anything and
        // the screen shows the toast instead; the asserted text begins with a space.
        shadowOf(app).checkActivities(true)
        screen.rateUsButton.performClick()
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyShowsThePolicy() {
        launchToStartScreen().privacyButton.performClick()
        val policy = follow<ActivityPrivacyPolicy>()
        // The policy screen passes if the privacy_policy string appears among the texts gathered
        // from its decor view.
        assertTrue(texts(policy.window.decorView).contains(app.getString(R.string.privacy_policy)))
    }

    @Test
    fun continueGoesThroughTheInterstitialOnlineAndStraightOtherwise() {
        val screen = launchToStartScreen()
        // With the counter at 3 the click takes the interstitial path: the loading dialog shows,
        // is gone after one idle, the counter is reset to 0, and MainScreenActivity starts with
        // only FLAG_ACTIVITY_CLEAR_TOP.
        AdConfig.adCounter = 3
        screen.continueButton.performClick()
        assertTrue(screen.loadingDialog.isShowing)
        AppHost.idleFor(0)
        assertFalse(screen.loadingDialog.isShowing)
        assertEquals(0, AdConfig.adCounter)
        val next = nextStarted()
        assertEquals(MainScreenActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags)

        // An empty ad unit fails the load, and the screen still moves on.
        AdConfig.interstitialAdId1 = ""
        // The counter is set to 3 again and stays 3 after the failed load, so the reset to 0
        // happens only when an ad was shown.
        AdConfig.adCounter = 3
        screen.continueButton.performClick()
        AppHost.idleFor(0)
        assertEquals(MainScreenActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(3, AdConfig.adCounter)

        // Offline, MainScreenActivity is checked with no idle after the click, so the screen moves
        // on without waiting for an ad.
        offline()
        screen.continueButton.performClick()
        assertEquals(MainScreenActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun nativeAdFillsItsSlotAndAClickReloadsIt() {
        val screen = launchToStartScreen()
        // One idle pass must leave a primary native ad set and the slot's texts, in layout order,
        // filled from unit native-unit-1.
        AppHost.idleFor(0)
        val first = NativeAdUtils.nativeAdPrimary
        assertNotNull(first)
        assertEquals(listOf("Ad", "Ad native-unit-1", "Free", "Store", "Native ad on unit native-unit-1", "Install"),
            texts(screen.nativeLayout))
        // The call-to-action click must set AdConfig.adClicked and replace the primary ad with a
        // different object, leaving exactly one child in the slot after two idle passes.
        screen.nativeLayout.findViewById<TextView>(R.id.ad_call_to_action).performClick()
        AppHost.idleFor(0)
        AppHost.idleFor(0)
        assertTrue(AdConfig.adClicked)
        assertTrue(NativeAdUtils.nativeAdPrimary != null && NativeAdUtils.nativeAdPrimary !== first)
        assertEquals(1, screen.nativeLayout.childCount)
    }

    @Test
    fun backOpensTheExitScreen() {
        launchToStartScreen().onBackPressed()
        assertEquals(ExitActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun openedOfflineItLoadsTheNativeAdWhenTheNetworkComesUp() {
        // Opened offline, the slot stays empty and networkReceiver is left set so the screen can
        // react to connectivity later.
        offline()
        val screen = launchToStartScreen()
        AppHost.idleFor(0)
        assertEquals(0, screen.nativeLayout.childCount)
        assertNotNull(screen.networkReceiver)

        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network is made a connected Wi-Fi one before CONNECTIVITY_ACTION is sent, so
        // the screen sees the network up, clears waitingForNetwork and fills the slot.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppHost.idleFor(0)
        AppHost.idleFor(0)
        assertFalse(screen.waitingForNetwork)
        assertEquals(1, screen.nativeLayout.childCount)

        // Back pressed again before the exit screen covers this one opens it again.
        screen.onBackPressed()
        // Two back presses must give two ExitActivity starts, in that order.
        screen.onBackPressed()
        assertEquals(listOf(ExitActivity::class.java.name, ExitActivity::class.java.name),
            listOf(nextStarted(), nextStarted()).map { it.component!!.className })
    }
}
