/*
 * Request from Ads_SplashActivity whose j() returns a new map each call with one entry,
 * packagename, holding the app's own package name.
 */
package app.ads;

import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class PackageHeaderRequest extends e.c.c.o.h_2 {

    public final Ads_SplashActivity activity;

    /**
     * The method code, the URL string and both listeners pass straight to the superclass; this
     * class only adds the activity it reads the package name from.
     */
    public PackageHeaderRequest(Ads_SplashActivity activity, int i, String str, e.c.c.l_2.b_2 listener, e.c.c.l_2.a errorListener) {
        super(i, str, listener, errorListener);
        this.activity = activity;
    }

    public Map<String, String> j() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("packagename", activity.getPackageName());
        return hashMap;
    }
}
