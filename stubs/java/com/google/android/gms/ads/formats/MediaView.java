// Stand-in for Mobile Ads' MediaView: shows a native ad's media content.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.f.b.a.a.s_2;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(s_2 content) {
        setBackground(content == null ? null : content.drawable);
    }
}
