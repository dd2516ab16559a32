// Stand-in for Mobile Ads' UnifiedNativeAdView: holds the views of a native ad's assets;
// setNativeAd shows the ad's media and makes its call to action report clicks.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import e.f.b.a.a.y.i_2;

public class UnifiedNativeAdView extends FrameLayout {
    private MediaView mediaView;
    private ImageView imageView;
    private View headlineView, bodyView, callToActionView, iconView, priceView, storeView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(final i_2 nativeAd) {
        if (mediaView != null) mediaView.setMediaContent(nativeAd.d());
        // Only the call to action reports clicks here; the real view also makes its other asset
        // views clickable and records an impression.
        if (callToActionView != null) callToActionView.setOnClickListener(v -> nativeAd.performClick());
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setImageView(ImageView view) {
        imageView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public View getStoreView() {
        return storeView;
    }
}
