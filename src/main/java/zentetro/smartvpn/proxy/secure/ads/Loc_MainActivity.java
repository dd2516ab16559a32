/*
 * Shows the start screen of the promoted-apps area, which has continue, rate-us and privacy
 * buttons, a native ad area and a three-column grid of apps. Continue goes to MainScreenActivity.
 * When the network is up and ads are enabled, it first shows a loading dialog that cannot be
 * cancelled and requests an interstitial. If the screen is created offline, a receiver for Wi-Fi
 * and connectivity broadcasts is registered. It loads the native ad once a network appears, and it
 * is unregistered on back or in onDestroy. The back key opens ExitActivity. On API 23 and up,
 * onCreate asks for the storage read and write permissions if either is missing.
 */
package zentetro.smartvpn.proxy.secure.ads;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.AppViewHolder;
import app.ads.MainActivityCallback;
import app.ads.MainDialogClickListener;
import app.ads.MainDismissClickListener;
import app.ads.MainInterstitialListener;
import app.ads.NativeAdUtils;
import app.ads.TopApp;

import d.b.k.h_2;
import d.b.k.i_2;

import e.d.a.l.o.f.c_2;

import zentetro.smartvpn.proxy.secure.MainScreenActivity;
import zentetro.smartvpn.proxy.secure.R;

import java.util.ArrayList;

/**
 * All views are looked up in onCreate. onResume and NetworkStateReceiver read nativeLayout and
 * nativeImage, so both depend on onCreate having run.
 */
public class Loc_MainActivity extends i_2 {

    public RelativeLayout continueButton;
    /**
     * Set to true on the receiver's first broadcast, and back to false once a broadcast finds the
     * network usable.
     */
    public boolean waitingForNetwork;
    /**
     * Non-null only when onCreate ran offline. onBackPressed sets it to null after unregistering,
     * which keeps onDestroy from unregistering it a second time.
     */
    public NetworkStateReceiver networkReceiver;
    public RelativeLayout nativeLayout;
    public Dialog loadingDialog;
    public RelativeLayout rateUsButton;
    public RelativeLayout privacyButton;
    public RecyclerView recyclerView;
    public ImageView nativeImage;

    // appName is not used; only the package name is needed to open the store page
    public static void openStorePage(Loc_MainActivity activity, String appName, String packageName) {
        activity.openPlayStore(packageName);
    }

    public void launchActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // setFlags replaces any other flags on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Tries the store app through a market: URI first. If no activity handles that, it falls back
     * to the web store page for the same package id.
     */
    public final void openPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onBackPressed() {

        // networkReceiver is non-null only while onCreate's registration stands, that is, when the
        // screen opened offline. It is unregistered once, before moving to ExitActivity.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        // Back does not finish this activity. It opens ExitActivity on top of it.
        launchActivity(this, ExitActivity.class);
    }

    @Override
    public void onDestroy() {
        // Unregistering only while the field is non-null avoids a second unregisterReceiver call
        // after onBackPressed has already done it.
        if (networkReceiver != null) unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loc_main);
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(d.i.f.a.b(this, R.color.mainbg));

        // Runtime permissions exist from API 23 (M). The request below, with request code 10, is
        // sent only when at least one of the two storage permissions is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permissions[] = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

            if (!((d.i.f.a.a(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (d.i.f.a.a(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED))) {
                d.i.e.a.n(Loc_MainActivity.this, permissions, 10);
            }
        }

        recyclerView = findViewById(R.id.recycle_exit);


        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Three spans give three app tiles per row.
        LinearLayoutManager manager = new GridLayoutManager(this, 3);
        manager.x1(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // pendingAds only acts as a gate. When it has entries, it is replaced by the shared
        // TopApp.allApps, and the grid is filled only if that list is non-empty too. If pendingAds
        // is empty, the grid stays empty whatever allApps holds.
        if(Ads_SplashActivity.pendingAds.size() > 0){
            Ads_SplashActivity.pendingAds = TopApp.allApps;
            if (Ads_SplashActivity.pendingAds.size() > 0)
            {
                LocAppAdapter adapter =  new LocAppAdapter(this, Ads_SplashActivity.pendingAds);
                recyclerView.setAdapter(adapter);
                MainActivityCallback appPickCallback = new MainActivityCallback(this);
                // LocAppTouchListener casts this callback back to MainActivityCallback, so only
                // that type may be passed in.
                recyclerView.t.add(new LocAppTouchListener(this, recyclerView, appPickCallback));
            }
        }

        nativeImage = findViewById(R.id.nativeprocess);
        e.d.a.g_2<c_2> aProcess = e.d.a.c_2.f(this).j();
        aProcess.e(R.drawable.bignativeanim);
        aProcess.d(nativeImage);
        rateUsButton = findViewById(R.id.rateus);
        privacyButton = findViewById(R.id.privacy);

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This points at the app's own package. Unlike openPlayStore, it has no web
                // fallback and only shows a toast when no store app can take the intent.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Loc_MainActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Loc_MainActivity.this, ActivityPrivacyPolicy.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if ActivityPrivacyPolicy is already in the task,
                // the activities above it are finished instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        nativeLayout = findViewById(R.id.nativelay);
        continueButton = findViewById(R.id.sss);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three outcomes. Online with ads enabled shows the dialog and requests
                // an interstitial with interstitialAdId1. Online with ads disabled, or offline,
                // opens MainScreenActivity directly.
                if (NativeAdUtils.isNetworkAvailable(Loc_MainActivity.this)) {
                    if (AdConfig.adsEnabled) {
                        loadingDialog = new Dialog(Loc_MainActivity.this);
                        View myView = LayoutInflater.from(Loc_MainActivity.this).inflate(R.layout.ad_load_dialog, null);
                        loadingDialog.setContentView(myView);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        // The transparent background is set after show(), so only the
                        // ad_load_dialog content is drawn.
                        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        e.f.b.a.a.n_2 interstitialAd = new e.f.b.a.a.n_2(Loc_MainActivity.this);
                        interstitialAd.c(AdConfig.interstitialAdId1);
                        e.f.b.a.a.f_2.a adRequest = new e.f.b.a.a.f_2.a();

                        interstitialAd.a(new e.f.b.a.a.f_2(adRequest));
                        // MainInterstitialListener receives this activity, the ad and
                        // MainScreenActivity as the next screen. This branch does not open
                        // MainScreenActivity itself.
                        interstitialAd.b(new MainInterstitialListener(Loc_MainActivity.this, interstitialAd, MainScreenActivity.class));
                    } else {
                        launchActivity(Loc_MainActivity.this, MainScreenActivity.class);
                    }
                } else {
                    launchActivity(Loc_MainActivity.this, MainScreenActivity.class);
                }
            }
        });

        // The receiver is only needed when the screen starts offline. An online start relies on
        // onResume alone to load the native ad. Any exception thrown while registering is caught
        // and ignored.
        if (!NativeAdUtils.isNetworkAvailable(this)) {
            try {
                networkReceiver = new NetworkStateReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(networkReceiver, filter);


            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NativeAdUtils.isNetworkAvailable(this)) {
            nativeImage.setVisibility(View.GONE);
            if (AdConfig.adsEnabled) {
                AdConfig.showAdOnResume = false;
                NativeAdUtils.loadNativeAdPrimary(this, nativeLayout, nativeImage);
            }
        } else {
            nativeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Reacts to each Wi-Fi state or connectivity broadcast. It stays registered after the network
     * returns, so every later broadcast runs this check again.
     */
    public class NetworkStateReceiver extends BroadcastReceiver {
        public boolean firstReceive = true;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // firstReceive makes waitingForNetwork become true only on the first broadcast. Later
            // broadcasts leave it as the network check last set it.
            if (firstReceive) {
                firstReceive = false;
                waitingForNetwork = true;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null for a network type the device lacks, hence the null
            // checks before isAvailable.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {

                // A network type being available is not enough. isNetworkAvailable must also pass
                // before the wait ends.
                if (NativeAdUtils.isNetworkAvailable(Loc_MainActivity.this)) {
                    waitingForNetwork = false;
                    // The null check stops repeated broadcasts from reloading a native ad that has
                    // already been loaded.
                    if (NativeAdUtils.nativeAdPrimary == null)
                        NativeAdUtils.loadNativeAdPrimary(Loc_MainActivity.this, nativeLayout, nativeImage);
                }
            }
        }
    }

    /**
     * Turns a tap on a grid tile into a yes/no download dialog, in the same way as ExitActivity's
     * listener. The dialog's buttons are bound to MainDialogClickListener and
     * MainDismissClickListener.
     */
    public class LocAppTouchListener implements RecyclerView.p_2 {

        public GestureDetector gestureDetector;
        public LocAppPickCallback listener;

        public LocAppTouchListener(Context ctx, final RecyclerView rv,
                                          LocAppPickCallback callback) {
            listener = callback;
            gestureDetector = new GestureDetector(ctx, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // true makes gestureDetector.onTouchEvent report a single tap's release as
                    // handled, which is the condition that opens the dialog.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    rv.D(e.getX(), e.getY());
                }
            });
        }

        @Override
        public boolean a(RecyclerView rv, MotionEvent e) {
            View child = rv.D(e.getX(), e.getY());
            // Because && short-circuits, the detector only receives events for which a child was
            // found and a listener is set.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                int position = rv.K(child);
                MainActivityCallback callback = (MainActivityCallback) listener;
                // The dialog is built on the activity the callback holds. The position taken from
                // the child view goes to MainDialogClickListener as the chosen entry.
                h_2.a builder = new h_2.a(callback.activity);
                builder.a.h = "Are You Want To Download This App?";
                MainDialogClickListener yesListener = new MainDialogClickListener(callback, position);
                AlertController.b_2 params = builder.a;
                params.i = "yes";
                params.j = yesListener;
                MainDismissClickListener noListener = new MainDismissClickListener(callback);
                params.k = "No";
                params.l = noListener;
                builder.a().show();
            }
            // Always false, so touch events keep reaching the grid after the dialog opens.
            return false;
        }

        @Override
        public void b(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void c(boolean disallowIntercept) {
        }
    }

    /**
     * It declares no methods. LocAppTouchListener casts it to MainActivityCallback.
     */
    public interface LocAppPickCallback {
    }

    public class LocAppAdapter extends RecyclerView.e_2 {

        public ArrayList<TopApp> apps = new ArrayList();
        /**
         * Stored from the constructor and used in e() to load icons. In onCreate it is this
         * activity.
         */
        public Context context;

        public LocAppAdapter(Context context, ArrayList<TopApp> apps) {
            this.apps = apps;
            this.context = context;
        }

        @Override
        public int a() {
            return apps.size();
        }

        @Override
        public void e(RecyclerView.y holder, int position) {
            // The cast relies on g() creating AppViewHolder instances for every row.
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            TopApp app = apps.get(position);

            // Icons here are loaded through the same library chain onCreate uses for the
            // placeholder animation, rather than Picasso as in ExitActivity.
            e.d.a.c_2.e(context).m(app.iconUrl).d(appViewHolder.icon);

            appViewHolder.name.setText(app.name);
        }

        @Override
        public RecyclerView.y g(ViewGroup parent, int viewType) {
            // The rows use the topapps layout rather than ExitActivity's ad_item. attachToRoot is
            // false, so the parent adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topapps, parent, false);
            AppViewHolder viewHolder = new AppViewHolder(view);
            return viewHolder;
        }

    }

}
