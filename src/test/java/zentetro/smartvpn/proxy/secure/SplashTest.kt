package zentetro.smartvpn.proxy.secure

import app.ads.AdConfig
import app.ads.NativeAdUtils
import app.ads.TopApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity
import zentetro.smartvpn.proxy.secure.ads.Loc_MainActivity
import zentetro.smartvpn.proxy.secure.ads.MyService

class SplashTest : AppTest() {
    @Test
    fun fillsConfigAndOpensStartScreenWithinItsWait() {
        val splash = host.launch() as Ads_SplashActivity
        await { AdConfig.isAdScreenActive.isNotEmpty() && ShadowLog.getLogsForTag("MARISOL").isNotEmpty() }
        assertEquals("YES", AdConfig.isAdScreenActive)
        assertEquals(listOf("reward-unit-1", "native-unit-1", "native-unit-2", "interstitial-unit-1", "interstitial-unit-2",
            "fullscreen-unit-1", "fullscreen-unit-2", "banner-unit-1"),
            listOf(AdConfig.rewardAdId, AdConfig.nativeAdId1, AdConfig.nativeAdId2, AdConfig.interstitialAdId1,
                AdConfig.interstitialAdId2, AdConfig.fullscreenAdId1, AdConfig.fullscreenAdId2, AdConfig.bannerAdId))
        assertEquals(listOf("Photo Editor", "Music Player", "Weather Now", "QR Scanner", "Notes"), TopApp.allApps.map { it.name })
        assertEquals(TopApp.allApps, Ads_SplashActivity.pendingAds)
        assertEquals("reward-unit-1", NativeAdUtils.getColor(app))
        assert(host.services.any { it.get() is MyService })

        // Its interstitial had no ad unit yet, so the splash moves on at the first 2 s check.
        AppHost.idleFor(2000)
        assertEquals(Loc_MainActivity::class.java.name, nextStarted().component!!.className)
        assert(splash.isFinishing)
    }
}
