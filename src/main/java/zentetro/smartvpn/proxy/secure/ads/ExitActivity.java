/*
 * Shows the exit screen, which has Yes and No buttons, a native ad area and a one-column list of
 * promoted apps. Yes and the back key do the same thing: they stop MyService, bring up the home
 * screen and call finishAffinity. No goes to MainScreenActivity. When the network is up and
 * AdConfig.adsEnabled is set, it first shows a loading dialog that cannot be cancelled and
 * requests an interstitial. The list is filled from the shared TopApp.allApps list. Tapping a row
 * asks, in a dialog, whether to download that app. onResume loads the native ad into nativeLayout,
 * so it relies on onCreate having set nativeLayout and nativeImage first.
 */
package zentetro.smartvpn.proxy.secure.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.AppViewHolder;
import app.ads.DismissClickListener;
import app.ads.ExitActivityCallback;
import app.ads.ExitDialogClickListener;
import app.ads.ExitInterstitialListener;
import app.ads.NativeAdUtils;
import app.ads.TopApp;

import com.squareup.picasso.Picasso;

import d.b.k.h_2;
import d.b.k.i_2;

import e.d.a.g_2;
import e.f.b.a.a.f_2;

import zentetro.smartvpn.proxy.secure.MainScreenActivity;
import zentetro.smartvpn.proxy.secure.R;

import java.util.ArrayList;

public class ExitActivity extends i_2 {

    public Button exitYesButton;
    public Button exitNoButton;
    /**
     * A new Dialog is assigned on each No click that reaches the ad branch. setCancelable(false)
     * stops the back key from closing it.
     */
    public Dialog loadingDialog;
    public RelativeLayout nativeLayout;
    public ImageView nativeImage;
    public RecyclerView recyclerView;

    // appName is not used; only the package name is needed to open the store page
    public static void openStorePage(ExitActivity activity, String appName, String packageName) {
        activity.openPlayStore(packageName);
    }

    public void launchActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // setFlags replaces any other flags. If cls is already in the task, the activities above
        // it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public final void openPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not return to an earlier screen. It does exactly what the Yes button does.
        Intent iService = new Intent(ExitActivity.this, MyService.class);
        stopService(iService);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity, so the app's screens close behind the home screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // FLAG_FULLSCREEN in both the value and the mask hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        exitYesButton = findViewById(R.id.exit_yes);
        exitNoButton = findViewById(R.id.exit_no);

        nativeLayout = findViewById(R.id.nativelay);
        nativeImage = findViewById(R.id.nativeprocess);
        // nativeImage gets the bignativeanim drawable through this chain. onResume later sets it
        // to GONE in both branches.
        g_2<e.d.a.l.o.f.c_2> aProcess = e.d.a.c_2.f(ExitActivity.this).j();
        aProcess.e(R.drawable.bignativeanim);
        aProcess.d(nativeImage);

        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iService = new Intent(ExitActivity.this, MyService.class);
                stopService(iService);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                finishAffinity();
            }
        });

        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three outcomes. Online with ads enabled shows the dialog and requests
                // an interstitial. Online with ads disabled, or offline, opens MainScreenActivity
                // at once.
                if (NativeAdUtils.isNetworkAvailable(ExitActivity.this)) {
                    if (AdConfig.adsEnabled) {
                        loadingDialog = new Dialog(ExitActivity.this);
                        View myView = LayoutInflater.from(ExitActivity.this).inflate(R.layout.ad_load_dialog, null);
                        loadingDialog.setContentView(myView);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        // The transparent background is set after show(), so the dialog's own
                        // frame is not drawn behind ad_load_dialog.
                        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        e.f.b.a.a.n_2 interstitialAd = new e.f.b.a.a.n_2(ExitActivity.this);
                        interstitialAd.c(AdConfig.interstitialAdId2);
                        f_2.a adRequest = new f_2.a();

                        interstitialAd.a(new f_2(adRequest));
                        // The listener receives this activity, the ad object and
                        // MainScreenActivity as the next screen. This branch itself never opens
                        // MainScreenActivity.
                        interstitialAd.b(new ExitInterstitialListener(ExitActivity.this, interstitialAd, MainScreenActivity.class));
                    } else {
                        launchActivity(ExitActivity.this, MainScreenActivity.class);
                    }
                } else {
                    launchActivity(ExitActivity.this, MainScreenActivity.class);
                }
            }
        });

        recyclerView = findViewById(R.id.recycle_exit);


        // A frozen layout does not scroll. With fixed size and nested scrolling off, the list
        // stays still inside the screen.
        recyclerView.setLayoutFrozen(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A grid with a span count of 1 puts each app on its own full-width row.
        LinearLayoutManager manager = new GridLayoutManager(this, 1);
        manager.x1(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // pendingAds only acts as a gate here. If it has any entry, it is overwritten with
        // TopApp.allApps, and the adapter is attached only if that list is also non-empty. For
        // example, pendingAds of size 3 with allApps of size 0 leaves the list empty. An empty
        // pendingAds also leaves it empty, whatever allApps holds.
        if(Ads_SplashActivity.pendingAds.size() > 0){
            Ads_SplashActivity.pendingAds = TopApp.allApps;
            if (Ads_SplashActivity.pendingAds.size() > 0)
            {
                ExitAppAdapter adapter =  new ExitAppAdapter(this, Ads_SplashActivity.pendingAds);
                recyclerView.setAdapter(adapter);
                ExitActivityCallback appPickCallback = new ExitActivityCallback(this);
                // The touch listener later casts this callback back to ExitActivityCallback, so
                // only that type may be passed in.
                recyclerView.t.add(new ExitAppTouchListener(this, recyclerView, appPickCallback));
            }
        }
    }

    /**
     * Turns a tap on a list row into a yes/no download dialog. It never claims the touch stream,
     * because its handler always returns false.
     */
    public class ExitAppTouchListener implements RecyclerView.p_2 {

        public GestureDetector gestureDetector;
        public ExitAppPickCallback listener;

        public ExitAppTouchListener(Context ctx, final RecyclerView rv,
                                          ExitAppPickCallback callback) {
            listener = callback;
            gestureDetector = new GestureDetector(ctx, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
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
            // && evaluates left to right. The gesture detector therefore only sees events for
            // which a child view was found and a listener is set. Events outside rows never reach
            // it.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                int position = rv.K(child);
                ExitActivityCallback callback = (ExitActivityCallback) listener;
                // The dialog is built on the activity the callback holds. Its yes button carries
                // the row position to ExitDialogClickListener, and its No button goes to
                // DismissClickListener.
                h_2.a builder = new h_2.a(callback.activity);
                builder.a.h = "Are You Want To Download This App?";
                ExitDialogClickListener yesListener = new ExitDialogClickListener(callback, position);
                AlertController.b_2 params = builder.a;
                params.i = "yes";
                params.j = yesListener;
                DismissClickListener noListener = new DismissClickListener(callback);
                params.k = "No";
                params.l = noListener;
                builder.a().show();
            }
            // false is returned even after the dialog opens, so the event is not held back from
            // the list.
            return false;
        }

        @Override
        public void b(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void c(boolean disallowIntercept) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // nativeImage is hidden either way. Only when the device is online and ads are enabled
        // does this clear AdConfig.showAdOnResume and load the primary native ad into
        // nativeLayout.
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

    public class ExitAppAdapter extends RecyclerView.e_2 {

        /**
         * The empty default is replaced by the constructor's argument. In onCreate that argument
         * is the shared static list, not a copy.
         */
        public ArrayList<TopApp> apps = new ArrayList();

        public ExitAppAdapter(Context context, ArrayList<TopApp> apps) {
            this.apps = apps;
        }

        @Override
        public int a() {
            return apps.size();
        }

        @Override
        public void e(RecyclerView.y holder, int position) {
            // This cast holds only because g() always creates AppViewHolder instances.
            AppViewHolder appViewHolder = (AppViewHolder) holder;

            TopApp app = apps.get(position);

            // Picasso loads app.iconUrl into the icon view.
            Picasso.with(ExitActivity.this).load(app.iconUrl).into(appViewHolder.icon);

            appViewHolder.name.setText(app.name);

        }

        @Override
        public RecyclerView.y g(ViewGroup parent, int viewType) {
            // attachToRoot is false, so the row takes the parent's layout params without being
            // added to the parent here.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item, parent, false);
            AppViewHolder viewHolder = new AppViewHolder(view);
            return viewHolder;
        }

    }

    /**
     * It declares no methods. ExitAppTouchListener casts it to ExitActivityCallback before use.
     */
    public interface ExitAppPickCallback {
    }
}
