/*
 * Process-wide ad switches, counters and unit ids, kept as mutable static fields that every screen
 * reads and writes directly, with no locking.
 */
package app.ads;

/**
 * Ad settings shared by every screen. The ad unit ids stay empty until the splash's config
 * request fills them (ConfigResponseListener).
 */
public class AdConfig {
    /**
     * Starts true. The screens here start an ad only when this is true and the network is
     * available; otherwise they carry on at once with no dialog.
     */
    public static boolean adsEnabled = true;
    public static boolean nativeAdsEnabled = true;
    public static boolean showAdOnResume;
    public static boolean nativeAdLoaded;
    public static boolean adClicked;
    public static boolean hasTopApps;
    public static String isAdScreenActive = "";
    public static int adCounter;
    // Both counters grow by 2 every 2 s while MyService runs.
    public static int elapsedSeconds;
    public static int elapsedAdSeconds;

    public static String rewardAdId = "";
    public static String nativeAdId1 = "";
    public static String nativeAdId2 = "";
    public static String interstitialAdId1 = "";
    public static String interstitialAdId2 = "";
    public static String fullscreenAdId1 = "";
    public static String fullscreenAdId2 = "";
    public static String bannerAdId = "";
}
