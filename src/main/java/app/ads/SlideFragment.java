/*
 * Shows one page of a top-apps slider: the name and icon of one promoted app and an install
 * button. onCreate gets this fragment's SlideViewModel and feeds it the page's section_number
 * argument. onCreateView builds a four-entry apps list from the static pending list and subscribes
 * PageObserver to the view model's page index. The observer then fills the label, loads the icon
 * with Picasso and wires the install button to DownloadClickListener, which ends in goToMyMarkets.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import d.q.f0;
import d.q.g0;

import zentetro.smartvpn.proxy.secure.R;
import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;

import java.util.ArrayList;

public class SlideFragment extends Fragment {

    /**
     * Kept in the fragment's view-model store, so it outlives configuration changes of this
     * fragment.
     */
    public SlideViewModel viewModel;

    public TextView label;
    public ImageView icon;
    public Button installButton;
    /**
     * Holds exactly four entries after onCreateView when any apps are pending, and is empty
     * otherwise; PageObserver indexes it by page position.
     */
    public ArrayList<TopApp> apps;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up the view model in this fragment's store, creating it on first use.
        g0 viewModelStore = getViewModelStore();
        d.q.c0 factory = getDefaultViewModelProviderFactory();
        String canonicalName = SlideViewModel.class.getCanonicalName();
        // A null canonical name means a local or anonymous class, which cannot form the store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Built from the canonical name, so every lookup for SlideViewModel in this store reaches
        // the same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        d.q.a0 model = viewModelStore.a.get(key);
        if (SlideViewModel.class.isInstance(model)) {
            if (factory instanceof f0) {
                ((f0) factory).b(model);
            }
        } else {
            model = factory instanceof d.q.d0
                    ? ((d.q.d0) factory).c(key, SlideViewModel.class)
                    : factory.a(SlideViewModel.class);
            d.q.a0 previous = viewModelStore.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (SlideViewModel) model;
        // Without arguments the section defaults to 1, which SlideViewModel maps to position 0.
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt("section_number");
        }
        viewModel.sectionNumber.h(index);
    }

    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_slide, container, false);
        // A fresh list on each view creation, so recreating the view does not stack entries from
        // earlier passes.
        apps = new ArrayList<>();
        label = root.findViewById(R.id.section_label);
        icon = root.findViewById(R.id.appicon);
        installButton = root.findViewById(R.id.install);
        // Re-reads the pending list from TopApp.allApps, which ConfigResponseListener points at
        // the list it fills.
        Ads_SplashActivity.pendingAds = TopApp.allApps;
        Log.d("KIRA....", "" + Ads_SplashActivity.pendingAds.size());
        // Pads or trims the list to four entries by repeating from the start. One app gives
        // A,A,A,A; two give A,B,A,B; three give A,B,C,A; four or more take the first four.
        if (Ads_SplashActivity.pendingAds.size() > 0) {

            if(Ads_SplashActivity.pendingAds.size() <= 1){
                apps.add(Ads_SplashActivity.pendingAds.get(0));
                apps.add(Ads_SplashActivity.pendingAds.get(0));
                apps.add(Ads_SplashActivity.pendingAds.get(0));
                apps.add(Ads_SplashActivity.pendingAds.get(0));
            }else if(Ads_SplashActivity.pendingAds.size() <= 2 && Ads_SplashActivity.pendingAds.size() > 1){
                apps.add(Ads_SplashActivity.pendingAds.get(0));
                apps.add(Ads_SplashActivity.pendingAds.get(1));
                apps.add(Ads_SplashActivity.pendingAds.get(0));
                apps.add(Ads_SplashActivity.pendingAds.get(1));
            } else if(Ads_SplashActivity.pendingAds.size() <= 3 && Ads_SplashActivity.pendingAds.size() > 2){
                apps.add(Ads_SplashActivity.pendingAds.get(0));
                apps.add(Ads_SplashActivity.pendingAds.get(1));
                apps.add(Ads_SplashActivity.pendingAds.get(2));
                apps.add(Ads_SplashActivity.pendingAds.get(0));
            } else if (Ads_SplashActivity.pendingAds.size() <= 4 && Ads_SplashActivity.pendingAds.size() > 3) {
                apps.add(Ads_SplashActivity.pendingAds.get(0));
                apps.add(Ads_SplashActivity.pendingAds.get(1));
                apps.add(Ads_SplashActivity.pendingAds.get(2));
                apps.add(Ads_SplashActivity.pendingAds.get(3));
            }else if(Ads_SplashActivity.pendingAds.size() > 4){
                apps.add(Ads_SplashActivity.pendingAds.get(0));
                apps.add(Ads_SplashActivity.pendingAds.get(1));
                apps.add(Ads_SplashActivity.pendingAds.get(2));
                apps.add(Ads_SplashActivity.pendingAds.get(3));
            }
            Log.d("KIRA DATA", apps.size()+"");
        }
        // The fragment itself is the lifecycle owner here, which is why the lint warning is
        // suppressed on this method.
        viewModel.pageIndex.d(this, new PageObserver(this));
        return root;
    }

    /**
     * Binds the page position published by the view model to the views held by the fragment.
     */
    public static class PageObserver implements d.q.r {
        public final SlideFragment fragment;

        public PageObserver(SlideFragment fragment) {

            this.fragment = fragment;
        }

        @Override
        public void a(Object value) {
            // position is section_number minus 1 and lies in 0..3 while apps holds four entries;
            // with no apps loaded the page keeps its layout's placeholder.
            Integer position = (Integer) value;
            Log.d("KIRA ONCHANGE", position + " ");
            if (fragment.apps.isEmpty()) return;
            fragment.label.setText(fragment.apps.get(position).name);
            // Picasso loads the icon URL off the main thread and sets the image into icon when the
            // load completes.
            Picasso.with(fragment.getActivity()).load(fragment.apps.get(position).iconUrl).into(fragment.icon);
            // Each change installs a new listener carrying the current position, replacing the
            // earlier listener.
            fragment.installButton.setOnClickListener(new DownloadClickListener(PageObserver.this, position));
        }
    }
    /**
     * marketUri is the full market URI; packageName is used only to build the web fallback.
     */
    void goToMyMarkets(String marketUri, String packageName) {
        // Tries the market URI first. If no activity can open it, falls back to the store's web
        // details page for the same package. A failure of that fallback is not caught.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

}
