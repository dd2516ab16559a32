/*
 * Callback tied to one AppOpenManager; it sets or clears the static isShowingAd flag, and a() also
 * drops the manager's ad and fetches another.
 */
package app.ads;

import zentetro.smartvpn.proxy.secure.ads.AppOpenManager;

public class AppOpenCallback extends e.f.b.a.a.m_2 {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    // Ad dismissed: drop it and load the next one
    public void a() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    public void b(e.f.b.a.a.a error) {
    }

    /**
     * The flag is static, so setting it here marks a showing ad for every AppOpenManager user, not
     * just this manager.
     */
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
