// Stand-in for Mobile Ads' internal unified native ad: b its images, c its icon. Its texts name
// the ad unit it was loaded on; a click is reported to its AdListener.
package e.f.b.a.g.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;
import java.util.List;

import e.f.b.a.a.q;
import e.f.b.a.a.s_2;
import e.f.b.a.a.y.b_2;
import e.f.b.a.a.y.i_2;

public class d5 extends i_2 {
    public final List<b_2.b_3> b = new ArrayList<>();
    /**
     * Icon and image are plain colour drawables, not fetched creatives.
     */
    public final c3 c = new c3(new ColorDrawable(Color.rgb(0xFB, 0x8C, 0x00)));
    private final String adUnitId;
    private final rh2 adListener;

    d5(String adUnitId, rh2 adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        b.add(new c3(new ColorDrawable(Color.rgb(0x00, 0x89, 0x7B))));
    }

    @Override
    public String a() {
        return "Native ad on unit " + adUnitId;
    }

    @Override
    public String b() {
        return "Install";
    }

    @Override
    public String c() {
        return "Ad " + adUnitId;
    }

    @Override
    public s_2 d() {
        return new s_2(((c3) b.get(0)).b);
    }

    @Override
    public String e() {
        return "Free";
    }

    @Override
    public String f() {
        return "Store";
    }

    @Override
    public void performClick() {
        // Only notifies the listener, whereas a real click opens the ad's destination.
        if (adListener != null) q.post(adListener.a::m);
    }
}
