/*
 * Home screen whose three buttons lead to the VPN screen, the server list and the more-apps
 * screen, all through openThroughAd, with a native ad slot refreshed on each resume. One test,
 * network available and AdConfig.adsEnabled, decides both whether navigation takes the ad path and
 * whether the native slot loads or its image is hidden.
 */
package zentetro.smartvpn.proxy.secure;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.AdConfig;
import app.ads.NativeAdUtils;
import app.vpn.MainAdListener;

import d.b.k.i_2;

import zentetro.smartvpn.proxy.secure.ads.MoreAppActivity;
import zentetro.smartvpn.proxy.secure.vpn.ui.MainActivity;
import zentetro.smartvpn.proxy.secure.vpn.ui.ViewServerActivity;

/**
 * The screen after the start screen: the ways on to the VPN screen, the server list and more
 * apps, and a native ad slot.
 */
public class MainScreenActivity extends i_2 {

    /**
     * Holds the loading dialog of the latest tap that took the ad path. Each such tap replaces it,
     * and it stays null while every tap has gone straight through.
     */
    public Dialog adDialog;
    public RelativeLayout nativeLayout;
    public ImageView nativeImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        nativeLayout = findViewById(R.id.nativelay);
        nativeImage = findViewById(R.id.nativeprocess);
        findViewById(R.id.btnVpn).setOnClickListener(v -> openThroughAd(MainActivity.class));
        findViewById(R.id.btnServers).setOnClickListener(v -> openThroughAd(ViewServerActivity.class));
        findViewById(R.id.btnMoreApps).setOnClickListener(v -> openThroughAd(MoreAppActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning to the screen asks for a native ad again rather
        // than only once in onCreate.
        if (NativeAdUtils.isNetworkAvailable(this) && AdConfig.adsEnabled) {
            NativeAdUtils.loadNativeAdSecondary(this, nativeLayout, nativeImage);
        } else {
            nativeImage.setVisibility(View.GONE);
        }
    }

    /** Opens target after an interstitial when online with ads on, else straight away. */
    public void openThroughAd(Class<?> target) {
        if (NativeAdUtils.isNetworkAvailable(this) && AdConfig.adsEnabled) {
            adDialog = new Dialog(this);
            adDialog.setContentView(R.layout.ad_load_dialog);
            // Not cancellable, so Back and outside touches cannot close it, and nothing in this
            // method dismisses it.
            adDialog.setCancelable(false);
            adDialog.show();
            adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            e.f.b.a.a.n_2 interstitialAd = new e.f.b.a.a.n_2(this);
            interstitialAd.c(AdConfig.interstitialAdId1);
            // MainAdListener gets this screen, the ad object and the target class; on this path
            // the method itself opens nothing.
            interstitialAd.b(new MainAdListener(this, interstitialAd, target));
            interstitialAd.a(new e.f.b.a.a.f_2(new e.f.b.a.a.f_2.a()));
        } else {
            NativeAdUtils.startActivityClearTop(this, target);
        }
    }
}
