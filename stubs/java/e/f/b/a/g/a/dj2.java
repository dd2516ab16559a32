// Stand-in for Mobile Ads' internal AdLoader builder: K6() sets the native-ad loaded listener,
// a1() the AdListener, x5() builds the loader.
package e.f.b.a.g.a;

import android.os.RemoteException;

public class dj2 {
    final String adUnitId;
    o5 loadedListener;
    rh2 adListener;

    dj2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void K6(o5 listener) throws RemoteException {
        loadedListener = listener;
    }

    public void a1(rh2 listener) throws RemoteException {
        adListener = listener;
    }

    public cj2 x5() throws RemoteException {
        return new cj2(this);
    }
}
