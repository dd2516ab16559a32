/*
 * Parses the JSON config response into the static ad ids in AdConfig and also saves the reward id
 * through NativeAdUtils as the app-open id. When the ad screen is enabled, it adds TopApp entries
 * for the slide pages. A missing key or malformed JSON stops parsing at that point and logs a
 * stack trace. Fields set before that point keep their new values, and later ones keep their old
 * values.
 */
package app.ads;

import android.util.Log;

import e.c.c.l_2;

import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseListener implements l_2.b_2 {
    public final Ads_SplashActivity activity;

    public ConfigResponseListener(Ads_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response1) {
        try {
            // The cast assumes the body arrives as a String; any other type throws
            // ClassCastException, which the JSONException handler below does not catch.
            String response = (String) response1;
            JSONObject obj = new JSONObject(response);
            Log.d("ORANGE", "onResponse: " + response);
            JSONObject dataObj = obj.getJSONObject("data");
            AdConfig.isAdScreenActive = dataObj.getString("is_ad_screen_active");
            JSONObject adDataObj = dataObj.getJSONObject("ad_data");
            AdConfig.rewardAdId = adDataObj.getString("g_reward_ad_id");
            AdConfig.nativeAdId1 = adDataObj.getString("g_native_ad_id1");
            AdConfig.nativeAdId2 = adDataObj.getString("g_native_ad_id2");
            AdConfig.interstitialAdId1 = adDataObj.getString("g_interstial_ad_id1");
            AdConfig.interstitialAdId2 = adDataObj.getString("g_interstial_ad_id2");
            AdConfig.fullscreenAdId1 = adDataObj.getString("f_interstial_ad_id1");
            AdConfig.fullscreenAdId2 = adDataObj.getString("f_interstial_ad_id2");
            AdConfig.bannerAdId = adDataObj.getString("g_banner_ad_id");
            NativeAdUtils.saveAppOpenAdId(activity, adDataObj.getString("g_reward_ad_id"));
            // Only the exact string YES enables the top apps list; any other value, including
            // lowercase yes, skips the list and leaves hasTopApps unchanged.
            if (AdConfig.isAdScreenActive.equals("YES")) {
                AdConfig.hasTopApps = true;
                JSONArray appsArray = dataObj.getJSONArray("top_app");
                for (int i = 0; i < appsArray.length(); i++) {
                    // Removes each tab-plus-space pair from the name, so "Foo\t Bar" becomes
                    // "FooBar".
                    String appName = appsArray.getJSONObject(i).getString("app_name").replace("\t ", "");
                    String packageName = appsArray.getJSONObject(i).getString("package_name");
                    String iconUrl = appsArray.getJSONObject(i).getString("app_icon");
                    TopApp newApp = new TopApp();
                    newApp.name = appName;
                    newApp.packageName = packageName;
                    newApp.iconUrl = iconUrl;
                    // Entries are appended; the splash empties the list at the start of each
                    // launch.
                    Ads_SplashActivity.pendingAds.add(newApp);
                    TopApp.allApps = Ads_SplashActivity.pendingAds;
                    Log.d("ORANGE", "" + Ads_SplashActivity.pendingAds.size());
                }
            }

        } catch (JSONException jException) {
            jException.printStackTrace();
        }
    }
}
