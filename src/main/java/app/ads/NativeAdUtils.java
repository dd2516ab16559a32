/*
 * Static helpers for the ad screens: two native ad slots, each cached in a static field, plus
 * intent, preference and connectivity utilities. A load call clears the target layout, then either
 * renders the cached ad into a freshly inflated view or, when the slot is empty, builds a loader
 * with a loaded callback and an event listener and sends a request. The loaded callback fills the
 * cache and renders the ad, and failure and click both empty the cache. A click also sets
 * AdConfig.adClicked and starts a new load into the same layout. The primary slot uses the full
 * binder and the secondary slot uses the simple one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import e.f.b.a.a.y.i_2;
import e.f.b.a.g.a.al2;
import e.f.b.a.g.a.c3;
import e.f.b.a.g.a.d5;
import e.f.b.a.g.a.dj2;
import e.f.b.a.g.a.ki2;
import e.f.b.a.g.a.o5;
import e.f.b.a.g.a.pi2;
import e.f.b.a.g.a.rh2;
import e.f.b.a.g.a.ua;
import e.f.b.a.g.a.xh2;
import e.f.b.a.g.a.zk2;

import zentetro.smartvpn.proxy.secure.R;

import java.util.List;

public class NativeAdUtils {

    /**
     * Ids are copied from AdConfig when this class initializes, so a later reassignment of the
     * AdConfig fields does not reach them unless these fields are set again.
     */
    public static String adUnitId = AdConfig.nativeAdId1, adUnitIdSecondary = AdConfig.nativeAdId2;

    /**
     * Per-slot cache shared by every activity: a non-null value means the next load call reuses
     * that ad instead of requesting a new one.
     */
    public static i_2 nativeAdPrimary, nativeAdSecondary;

    /**
     * setFlags replaces any flags already on the intent.
     */
    public static void startActivityClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // With CLEAR_TOP, if cls is already running in the task, the activities above it are
        // closed instead of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Binds headline, body, call to action, icon, price and store into adView; placeholder is
     * hidden at the start.
     */
    public static void populateFullNativeAd(final Activity activity, i_2 nativeAd, UnifiedNativeAdView adView, final ImageView placeholder) {
        placeholder.setVisibility(View.GONE);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.imageView_icon);
        // The media view is the default; the icon image view is shown only on the fallback path
        // below.
        mainImageView.setVisibility(View.GONE);
        mediaView.setVisibility(View.VISIBLE);
        adView.setMediaView(mediaView);
        // Checks the view that was just registered, and switches to the first static image only
        // when the ad view reports no media view.
        if (adView.getMediaView() == null) {
            mediaView.setMediaContent(nativeAd.d());
            // Without a media view, show the first image of the ad instead
            List<e.f.b.a.a.y.b_2.b_3> images = ((d5) nativeAd).b;
            // Any exception from this chain, including get(0) on an empty image list, is
            // swallowed, which leaves mainImageView registered but blank.
            try {
                e.d.a.c_2.c(activity).a(activity).l(((c3) images.get(0)).b).d(mainImageView);
            } catch (Exception ignored) {
            }
            adView.setImageView(mainImageView);
            mainImageView.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.GONE);
        }

        TextView txt_headline = adView.findViewById(R.id.ad_headline);
        TextView txt_body = adView.findViewById(R.id.ad_body);
        TextView txt_call_to_action = adView.findViewById(R.id.ad_call_to_action);
        // The views are registered before the texts are set, because the setText calls below read
        // them back through the getters.
        adView.setHeadlineView(txt_headline);
        adView.setBodyView(txt_body);
        adView.setCallToActionView(txt_call_to_action);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        ((TextView) adView.getBodyView()).setText(nativeAd.a());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.b());

        // A missing icon hides the icon view with GONE so the layout closes the gap, while price
        // and store below use INVISIBLE, which keeps their space.
        if (((d5) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((d5) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.f() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.f());
        }
        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Same media handling as populateFullNativeAd, but it registers and fills only the headline,
     * body and call to action; the icon, price and store views are left untouched.
     */
    public static void populateSimpleNativeAd(final Activity activity, i_2 nativeAd, UnifiedNativeAdView adView, final ImageView placeholder) {

        placeholder.setVisibility(View.GONE);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.imageView_icon);
        mainImageView.setVisibility(View.GONE);
        mediaView.setVisibility(View.VISIBLE);
        adView.setMediaView(mediaView);
        if (adView.getMediaView() == null) {
            mediaView.setMediaContent(nativeAd.d());
            // Without a media view, show the first image of the ad instead
            List<e.f.b.a.a.y.b_2.b_3> images = ((d5) nativeAd).b;
            try {
                e.d.a.c_2.c(activity).a(activity).l(((c3) images.get(0)).b).d(mainImageView);
            } catch (Exception ignored) {
            }
            adView.setImageView(mainImageView);
            mainImageView.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.GONE);
        }

        TextView txt_headline = adView.findViewById(R.id.ad_headline);
        TextView txt_body = adView.findViewById(R.id.ad_body);
        TextView txt_call_to_action = adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(txt_headline);
        adView.setBodyView(txt_body);
        adView.setCallToActionView(txt_call_to_action);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        ((TextView) adView.getBodyView()).setText(nativeAd.a());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.b());
        adView.setNativeAd(nativeAd);
    }

    public static void saveAppOpenAdId(Context context, String value) {
        // Stored under key color in the AppOPEN preferences file; apply updates memory at once and
        // writes to disk in the background, so an immediate read already sees the value.
        SharedPreferences.Editor edt = context.getSharedPreferences("AppOPEN", Context.MODE_PRIVATE).edit();
        edt.putString("color", value);
        edt.apply();
    }

    /**
     * Returns the empty string when no id was saved or reading fails.
     */
    public static String getAppOpenAdId(Context context) {
        try {
            // Reads the same file and key that saveAppOpenAdId writes.
            return context.getSharedPreferences("AppOPEN", Context.MODE_PRIVATE).getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo is null when there is no active network, which gives false; a
        // network that is still connecting already counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Fills the layout with the primary native ad and hides imageView at the start; with a cached
     * ad it renders at once, otherwise the layout stays empty until the loaded callback runs.
     */
    public static void loadNativeAdPrimary(final Activity activity, final RelativeLayout layout, final ImageView imageView) {

        layout.removeAllViews();
        imageView.setVisibility(View.GONE);

        e.f.b.a.a.e_2 adLoader = null;
        // A null cache means nothing has loaded yet, or the last ad failed or was clicked; only
        // then is a new request built.
        if (nativeAdPrimary == null) {

            e.f.b.a.a.q.j(activity, "context cannot be null");
            dj2 builder = new ki2(pi2.j.b, activity, adUnitId, new ua()).b(activity, false);

            i_2.a loadedListener = new i_2.a() {
                // Caches the ad before rendering it, so any later loadNativeAdPrimary call, from
                // this or another activity, reuses this ad.
                public void l(i_2 nativeAd) {
                    Log.e("aaaaads.....", "Loading: ");
                    nativeAdPrimary = nativeAd;
                    View adView = activity.getLayoutInflater().inflate(R.layout.google_native, null);
                    UnifiedNativeAdView adMobNativeAdView = adView.findViewById(R.id.ad_view);
                    populateFullNativeAd(activity, nativeAdPrimary, adMobNativeAdView, imageView);
                    // Clearing again keeps a single ad view even if two loads started while the
                    // cache was empty and both complete.
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            };
            try {
                builder.K6(new o5(loadedListener));
            } catch (RemoteException e1) {
                e.f.b.a.d.m.q.a.G2("Failed to add google native ad listener", e1);
            }

            e.f.b.a.a.c_2 adListener = new e.f.b.a.a.c_2() {
                // Emptying the cache here lets the next load call send a fresh request rather than
                // find nothing to reuse.
                public void u(e.f.b.a.a.o_2 error) {
                    nativeAdPrimary = null;
                    Log.e("aaaaads.....", "onAdFailedToLoad: " + error.a);
                }

                // The clicked ad leaves the cache at once, and the replacement request targets the
                // same layout that showed it.
                public void m() {
                    AdConfig.adClicked = true;
                    nativeAdPrimary = null;
                    loadNativeAdPrimary(activity, layout, imageView);
                    Log.e("aaaaads.....", "onAdClicked: ");
                }
            };
            try {
                builder.a1(new rh2(adListener));
            } catch (RemoteException e1) {
                e.f.b.a.d.m.q.a.G2("Failed to set AdListener.", e1);
            }
            try {
                adLoader = new e.f.b.a.a.e_2(activity, builder.x5());
            } catch (RemoteException e1) {
                e.f.b.a.d.m.q.a.C2("Failed to build AdLoader.", e1);
            }
            zk2 requestBuilder = new zk2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            al2 adRequest = new al2(requestBuilder);
            try {
                // The request goes out only after both listeners were attached above, so they are
                // in place before any response can arrive.
                adLoader.b.F1(xh2.a(adLoader.a_4, adRequest));
            } catch (RemoteException e1) {
                e.f.b.a.d.m.q.a.C2("Failed to load ad.", e1);
            }

        } else {
            Log.e("aaaaads.....", "Already Show...");
            // Reuses the cached ad but inflates a fresh view each time rather than moving an
            // earlier one, which may still sit in another activity's layout.
            View adView = activity.getLayoutInflater().inflate(R.layout.google_native, null);
            UnifiedNativeAdView adMobNativeAdView = adView.findViewById(R.id.ad_view);
            populateFullNativeAd(activity, nativeAdPrimary, adMobNativeAdView, imageView);
            layout.removeAllViews();
            layout.addView(adView);

        }
    }

    /**
     * Same flow as loadNativeAdPrimary for the secondary slot, using the google_ad_native layout
     * and the simple binder. Unlike the primary, imageView is not hidden up front; it is hidden
     * only when populateSimpleNativeAd runs.
     */
    public static void loadNativeAdSecondary(final Activity activity, final RelativeLayout layout, final ImageView imageView) {

        layout.removeAllViews();
        e.f.b.a.a.e_2 adLoader = null;
        if (nativeAdSecondary == null) {

            e.f.b.a.a.q.j(activity, "context cannot be null");
            dj2 builder = new ki2(pi2.j.b, activity, adUnitIdSecondary, new ua()).b(activity, false);

            i_2.a loadedListener = new i_2.a() {
                public void l(i_2 nativeAd) {
                    Log.e("aaaaads.....", "Loading: ");
                    nativeAdSecondary = nativeAd;
                    View adView = activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                    UnifiedNativeAdView adMobNativeAdView = adView.findViewById(R.id.ad_view);
                    populateSimpleNativeAd(activity, nativeAdSecondary, adMobNativeAdView, imageView);
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            };
            try {
                builder.K6(new o5(loadedListener));
            } catch (RemoteException e1) {
                e.f.b.a.d.m.q.a.G2("Failed to add google native ad listener", e1);
            }

            e.f.b.a.a.c_2 adListener = new e.f.b.a.a.c_2() {
                public void u(e.f.b.a.a.o_2 error) {
                    nativeAdSecondary = null;
                    Log.e("aaaaads.....", "onAdFailedToLoad: " + error.a);
                }

                public void m() {
                    // A click sets the same shared AdConfig.adClicked flag as a click on the
                    // primary slot.
                    AdConfig.adClicked = true;
                    nativeAdSecondary = null;
                    loadNativeAdSecondary(activity, layout, imageView);
                    Log.e("aaaaads.....", "onAdClicked: ");
                }
            };
            try {
                builder.a1(new rh2(adListener));
            } catch (RemoteException e1) {
                e.f.b.a.d.m.q.a.G2("Failed to set AdListener.", e1);
            }
            try {
                adLoader = new e.f.b.a.a.e_2(activity, builder.x5());
            } catch (RemoteException e1) {
                e.f.b.a.d.m.q.a.C2("Failed to build AdLoader.", e1);
            }
            zk2 requestBuilder = new zk2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            al2 adRequest = new al2(requestBuilder);
            try {
                adLoader.b.F1(xh2.a(adLoader.a_4, adRequest));
            } catch (RemoteException e1) {
                e.f.b.a.d.m.q.a.C2("Failed to load ad.", e1);
            }

        } else {
            Log.e("aaaaads.....", "Already Show...");
            View adView = activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
            UnifiedNativeAdView adMobNativeAdView = adView.findViewById(R.id.ad_view);
            populateSimpleNativeAd(activity, nativeAdSecondary, adMobNativeAdView, imageView);
            layout.removeAllViews();
            layout.addView(adView);
        }
    }
}
