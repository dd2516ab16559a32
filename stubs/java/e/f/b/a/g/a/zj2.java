// Stand-in for Mobile Ads' internal ad manager: A0() is isReady.
package e.f.b.a.g.a;

import android.os.RemoteException;

public class zj2 {
    public boolean ready;

    public boolean A0() throws RemoteException {
        return ready;
    }
}
