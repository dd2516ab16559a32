/*
 * Shows a fullscreen screen of promoted apps with a tabbed, auto-scrolling pager at the top, a
 * native ad slot and a one-column list built from TopApp.allApps. onCreate sets up the views. When
 * Ads_SplashActivity.pendingAds is non-empty, it swaps that list for TopApp.allApps and binds it;
 * otherwise it hides the content and shows the not-found layout. onResume reloads the native ad
 * whenever the screen comes back. A tapped row opens a yes/no dialog whose listeners receive the
 * row position.
 */
package zentetro.smartvpn.proxy.secure.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import d.b.k.h_2;
import d.b.k.i_2;

import e.d.a.g_2;

import zentetro.smartvpn.proxy.secure.MainScreenActivity;
import zentetro.smartvpn.proxy.secure.R;

import app.ads.AdConfig;
import app.ads.AppViewHolder;
import app.ads.MoreAppActivityCallback;
import app.ads.MoreAppDialogClickListener;
import app.ads.MoreAppDismissClickListener;
import app.ads.NativeAdUtils;
import app.ads.SectionsPagerAdapter;
import app.ads.TopApp;

import java.util.ArrayList;

public class MoreAppActivity extends i_2 {

    public ScrollView scrollView;
    public RecyclerView recyclerView;
    public RelativeLayout noFoundLayout, contentLayout, moreAppLayout, nativeLayout;

    public ImageView nativeProgress;

    // Opens the store page of the given package from the given activity.
    public static void openStorePage(MoreAppActivity activity, String appName, String packageName) {
        activity.openPlayStore(packageName);
    }

    public final void openPlayStore(String packageName) {
        try {
            // The market: URI only resolves if a store app is installed; otherwise startActivity
            // throws ActivityNotFoundException and the web URL for the same package id is opened
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not simply finished. FLAG_ACTIVITY_CLEAR_TOP
        // removes every activity above an existing MainScreenActivity in the task, this one
        // included.
        Intent intent = new Intent(this, MainScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        noFoundLayout = findViewById(R.id.nofound);
        contentLayout = findViewById(R.id.mm);
        moreAppLayout = findViewById(R.id.moreapp);
        scrollView = findViewById(R.id.scrollview);
        // Posting defers the scroll until after layout, when the ScrollView knows its content
        // height, so the screen opens at the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });

        recyclerView = findViewById(R.id.recycle_exit);
        nativeLayout = findViewById(R.id.nativelay);
        nativeProgress = findViewById(R.id.nativeprocess);
        g_2<e.d.a.l.o.f.c_2> nativeprogressgifManager = e.d.a.c_2.f(this).j();
        nativeprogressgifManager.e(R.drawable.bignativeanim);
        nativeprogressgifManager.d(nativeProgress);

        // Nested scrolling is turned off so the outer ScrollView handles all scrolling of the
        // embedded list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A GridLayoutManager with a span count of 1 lays the rows out as a plain single column.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(MoreAppActivity.this, 1);
        mLayoutManager.x1(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        // Set up the view pager and its tabs.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        AutoScrollViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Start auto scrolling of the pager.
        Scroller scroller = viewPager.scroller;
        if (scroller != null) {
            // For example, a 250 ms scroller duration with autoScrollFactor 2 and
            // swipeScrollFactor 1 gives 125 ms, and the interval is added on top of that.
            double delay = (double) scroller.getDuration() / viewPager.autoScrollFactor * viewPager.swipeScrollFactor;
            // Clearing message 0 first keeps only one auto-scroll message queued. The first delay
            // uses the interval as it stands now, because setInterval(5000) only runs afterwards.
            viewPager.handler.removeMessages(0);
            viewPager.handler.sendEmptyMessageDelayed(0, (long) (delay + viewPager.interval));
        }
        viewPager.setInterval(5000);
        viewPager.setCycle(true);

        // pendingAds only decides which branch runs. It is then replaced by TopApp.allApps, so
        // both names refer to the same list, and that list is what gets shown.
        if (Ads_SplashActivity.pendingAds.size() > 0) {

            Ads_SplashActivity.pendingAds = TopApp.allApps;
            // allApps is checked again because it can be empty. In that case the list gets no
            // adapter, while the content layouts stay visible.
            if (Ads_SplashActivity.pendingAds.size() > 0) {
                AppListAdapter adapter = new AppListAdapter(this, Ads_SplashActivity.pendingAds);
                recyclerView.setAdapter(adapter);
                // The listener later casts its callback back to MoreAppActivityCallback, so any
                // other ItemClickCallback passed here would fail with a ClassCastException on tap.
                recyclerView.t.add(new RecyclerTouchListener(this, recyclerView, new MoreAppActivityCallback(this)));
            }

        } else {
            // The empty case also hides the native ad views, and the not-found layout is the only
            // one left visible.
            recyclerView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            moreAppLayout.setVisibility(View.GONE);
            nativeLayout.setVisibility(View.GONE);
            nativeProgress.setVisibility(View.GONE);
            noFoundLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress view is hidden in both branches. nativeAdLoaded is reset before every load,
        // so each resume starts a new native ad request, even when onCreate hid nativeLayout.
        if (NativeAdUtils.isNetworkAvailable(this)) {
            nativeProgress.setVisibility(View.GONE);
            if (AdConfig.nativeAdsEnabled) {
                AdConfig.nativeAdLoaded = false;
                NativeAdUtils.loadNativeAdPrimary(MoreAppActivity.this, nativeLayout, nativeProgress);
            }
        } else {
            nativeProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Has no methods; RecyclerTouchListener uses it only as the type of its listener field.
     */
    public interface ItemClickCallback {

    }

    public class RecyclerTouchListener implements RecyclerView.p_2 {
        public GestureDetector gestureDetector;

        public ItemClickCallback listener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ItemClickCallback listener) {
            this.listener = listener;
            // onSingleTapUp returns true, so onTouchEvent reports true only for the event that
            // completes a single tap. The value from recyclerView.D in onLongPress is discarded.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    recyclerView.D(e.getX(), e.getY());
                }
            });
        }

        @Override
        public boolean a(RecyclerView rv, MotionEvent e) {

            View child = rv.D(e.getX(), e.getY());


            // The dialog opens only when rv.D found a child at the touch point, a listener is set
            // and the gesture detector recognises the event as a single tap.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                int position = rv.K(child);
                MoreAppActivityCallback callback = (MoreAppActivityCallback) listener;
                h_2.a builder = new h_2.a(callback.activity);
                builder.a.h = "Are You Want To Download This App?";
                AlertController.b_2 params = builder.a;
                params.i = "yes";
                // The "yes" listener receives both the callback and the tapped position; the "No"
                // listener only receives the callback.
                params.j = new MoreAppDialogClickListener(callback, position);
                params.k = "No";
                params.l = new MoreAppDismissClickListener(callback);
                builder.a().show();

            }
            // Returns false on every path, including after the dialog is shown.
            return false;
        }

        @Override
        public void b(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void c(boolean disallowIntercept) {

        }
    }

    public class AppListAdapter extends RecyclerView.e_2 {

        /**
         * The initial empty list is replaced in the constructor by the caller's list, which is not
         * copied, so later changes to it show up here.
         */
        public ArrayList<TopApp> items = new ArrayList<>();
        public Context context;

        public AppListAdapter(Context context, ArrayList<TopApp> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public RecyclerView.y g(ViewGroup viewGroup, int i) {
            // Each row is inflated from R.layout.ad_item without being attached to the parent and
            // is wrapped in an AppViewHolder, which e casts back.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_item, viewGroup, false);
            AppViewHolder viewHolder = new AppViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void e(RecyclerView.y viewHolder, int i) {
            AppViewHolder holder = (AppViewHolder) viewHolder;
            // i must be below items.size(), which a reports, or get throws
            // IndexOutOfBoundsException. The icon is fetched from item.iconUrl and the row shows
            // item.name.
            TopApp item = items.get(i);
            e.d.a.c_2.e(context).m(item.iconUrl).d(holder.icon);
            holder.name.setText(item.name);
        }

        @Override
        public int a() {
            return items.size();
        }
    }

}
