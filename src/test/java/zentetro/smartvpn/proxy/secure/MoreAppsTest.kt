/*
 * Covers the more-apps screen opened from the main screen. Its list and its four-page slider both
 * lead to store pages through a confirmation dialog, and the slider advances by itself every 5 s
 * and keeps its tabs in step. A config with every YES turned to NO leaves only the empty view. The
 * last test builds the screen directly with Robolectric, setting both static app lists itself
 * instead of going through the splash, to show how few apps are spread over the four pages.
 */
package zentetro.smartvpn.proxy.secure

import android.content.DialogInterface
import android.view.View
import app.ads.SlideFragment
import app.ads.TopApp
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity
import zentetro.smartvpn.proxy.secure.ads.AutoScrollViewPager
import zentetro.smartvpn.proxy.secure.ads.MoreAppActivity

class MoreAppsTest : AppTest() {
    private fun moreApps(): MoreAppActivity {
        mainScreen().findViewById<View>(R.id.btnMoreApps).performClick()
        AppHost.idleFor(0)
        return follow()
    }

    private fun labels(more: MoreAppActivity) =
        more.supportFragmentManager.fragments.map { (it as SlideFragment).label.text.toString() }

    @Test
    fun listAndSliderOfferStorePagesAndTheSliderMovesEveryFiveSeconds() {
        val more = moreApps()
        assertEquals(5, more.recyclerView.childCount)
        tap(more.recyclerView, 0)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("market://details?id=com.example.photoeditor", nextStarted().dataString)

        assertEquals(listOf("Photo Editor", "Music Player", "Weather Now", "QR Scanner"), labels(more))
        val pages = more.supportFragmentManager.fragments.map { it as SlideFragment }
        // Waits until every page has its icon from the replacement server before clicking.
        await { pages.all { it.icon.drawable != null } }
        pages[2].installButton.performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("market://details?id=com.example.weathernow", nextStarted().dataString)

        val pager = more.findViewById<AutoScrollViewPager>(R.id.view_pager)
        val tabs = more.findViewById<TabLayout>(R.id.tabs)
        assertEquals(4, tabs.childCount)
        // Four 5 s steps move the pager to 1, 2 and 3 and then back to 0, with the selected tab
        // matching each time.
        val seen = (1..4).map { AppHost.idleFor(5000); listOf(pager.currentItem, tabs.selectedTabPosition) }
        assertEquals(listOf(listOf(1, 1), listOf(2, 2), listOf(3, 3), listOf(0, 0)), seen)
        // A tab click moves the pager at once, with no idling needed.
        tabs.getChildAt(3).performClick()
        assertEquals(3, pager.currentItem)

        more.onBackPressed()
        assertEquals(MainScreenActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun withoutPromotedAppsOnlyTheNoFoundViewShows() {
        // Every "YES" value in the served config becomes "NO", and with that config the screen
        // gets no apps to show.
        restartHost(configWith { it.replace("\"YES\"", "\"NO\"") })
        val more = moreApps()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(R.id.nofound, R.id.mm, R.id.moreapp, R.id.recycle_exit).map { more.findViewById<View>(it).visibility })
        assertTrue(more.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theSliderRepeatsFewAppsOverItsFourPages() {
        // Pages take the apps in turn and wrap around: 3 apps give the labels 1, 2, 3, 1, and 5
        // apps keep only the first four.
        val expected = mapOf(1 to "1111", 2 to "1212", 3 to "1231", 4 to "1234", 5 to "1234")
        // Icon URLs use the config server's own port, so the images load from the replacement
        // server.
        val icons = "http://localhost:${host.configServer.address.port}/icons/"
        for ((count, pages) in expected) {
            TopApp.allApps = ArrayList((1..count).map { TopApp().apply { name = "$it"; iconUrl = "$icons$it.png" } })
            // The screen uses both static lists, so both are set to the same apps before each
            // build.
            Ads_SplashActivity.pendingAds = TopApp.allApps
            val more = Robolectric.buildActivity(MoreAppActivity::class.java).setup().get()
            assertEquals(pages, labels(more).joinToString(""))
        }
        // The list the screen checks has apps but the one it reads has none: the slider shows
        // four empty pages.
        Ads_SplashActivity.pendingAds = arrayListOf(TopApp())
        TopApp.allApps = ArrayList()
        val more = Robolectric.buildActivity(MoreAppActivity::class.java).setup().get()
        assertEquals(listOf("", "", "", ""), labels(more))
    }
}
