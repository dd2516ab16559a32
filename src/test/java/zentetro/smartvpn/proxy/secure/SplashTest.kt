/*
 * Covers the splash. It fetches the ad config from the replacement server into AdConfig, the
 * promoted apps and the app-open id, starts MyService, and at its 2 s check starts the start
 * screen with CLEAR_TOP and finishes, whether or not it had an interstitial loaded. Config errors
 * show a toast naming the failure and the splash still moves on. A config with one key renamed
 * fills only some fields, and MyService adds to its counters every 2 s until it is destroyed.
 */
package zentetro.smartvpn.proxy.secure

import android.content.Intent
import app.ads.AdConfig
import app.ads.NativeAdUtils
import app.ads.TopApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity
import zentetro.smartvpn.proxy.secure.ads.Loc_MainActivity
import zentetro.smartvpn.proxy.secure.ads.MyService
import java.nio.file.Files

class SplashTest : AppTest() {
    @Test
    fun fillsConfigAndOpensStartScreenWithinItsWait() {
        val splash = host.launch() as Ads_SplashActivity
        // Both the config fields and the app's log entry must have appeared before the values are
        // read.
        await { AdConfig.isAdScreenActive.isNotEmpty() && ShadowLog.getLogsForTag("MARISOL").isNotEmpty() }
        assertEquals("YES", AdConfig.isAdScreenActive)
        assertEquals(listOf("reward-unit-1", "native-unit-1", "native-unit-2", "interstitial-unit-1", "interstitial-unit-2",
            "fullscreen-unit-1", "fullscreen-unit-2", "banner-unit-1"),
            listOf(AdConfig.rewardAdId, AdConfig.nativeAdId1, AdConfig.nativeAdId2, AdConfig.interstitialAdId1,
                AdConfig.interstitialAdId2, AdConfig.fullscreenAdId1, AdConfig.fullscreenAdId2, AdConfig.bannerAdId))
        assertEquals(listOf("Photo Editor", "Music Player", "Weather Now", "QR Scanner", "Notes"), TopApp.allApps.map { it.name })
        // Both static app lists must hold the same apps, since the more-apps screen reads them.
        assertEquals(TopApp.allApps, Ads_SplashActivity.pendingAds)
        // The app-open id is taken from the config's reward unit.
        assertEquals("reward-unit-1", NativeAdUtils.getAppOpenAdId(app))
        assertTrue(host.services.any { it.get() is MyService })

        // Its interstitial had no ad unit yet, so the splash moves on at the first 2 s check.
        AppHost.idleFor(2000)
        assertEquals(Loc_MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun configErrorsToastAndTheSplashStillMovesOn() {
        // An empty temporary folder leaves the config server nothing to serve, which shows up as a
        // 404 in the toast.
        restartHost(Files.createTempDirectory("none"))
        host.launch()
        await { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"))
        AppHost.idleFor(2000)
        assertEquals(Loc_MainActivity::class.java.name, nextStarted().component!!.className)

        ShadowToast.reset()
        // With the server stopped the request cannot connect; the toast names the exception and
        // AdConfig keeps its reset empty values.
        host.configServer.stop(0)
        host.launch()
        await { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"))
        assertEquals("", AdConfig.isAdScreenActive)
    }

    @Test
    fun aPartialConfigKeepsTheFieldsReadBeforeTheMissingKey() {
        restartHost(configWith { it.replace("\"f_interstial_ad_id1\"", "\"renamed\"") })
        host.launch()
        // The awaited field is one that is still filled with the key renamed, and idling once more
        // lets any later step run before the empty fields are checked.
        await { AdConfig.interstitialAdId2.isNotEmpty() }
        AppHost.idleFor(0)
        assertEquals("interstitial-unit-2", AdConfig.interstitialAdId2)
        assertEquals("", AdConfig.fullscreenAdId1)
        assertEquals("", NativeAdUtils.getAppOpenAdId(app))
        assertTrue(TopApp.allApps.isEmpty())
    }

    @Test
    fun aReadyInterstitialIsShownAndItsCloseOpensTheStartScreen() {
        // With the interstitial unit set before launch, the splash can load its ad straight away,
        // unlike the first test, where the unit was still empty.
        AdConfig.interstitialAdId1 = "interstitial-unit-1"
        val splash = host.launch() as Ads_SplashActivity
        AppHost.idleFor(0)
        assertTrue(splash.isAdLoaded)
        AppHost.idleFor(2000)
        val next = nextStarted()
        assertEquals(Loc_MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun myServiceCountsTwoSecondsEveryTwoSecondsWhileItRuns() {
        host.launch()
        val service = host.services.first { it.get() is MyService }
        AppHost.idleFor(2000)
        // After one 2 s tick the counter is 2; after two more ticks it is 6, and the ad counter
        // matches it.
        assertEquals(2, AdConfig.elapsedSeconds)
        AppHost.idleFor(4000)
        assertEquals(listOf(6, 6), listOf(AdConfig.elapsedSeconds, AdConfig.elapsedAdSeconds))
        // Destroying the service stops the ticks, so another 4 s leaves both counters at 6.
        service.destroy()
        AppHost.idleFor(4000)
        assertEquals(listOf(6, 6), listOf(AdConfig.elapsedSeconds, AdConfig.elapsedAdSeconds))
    }
}
