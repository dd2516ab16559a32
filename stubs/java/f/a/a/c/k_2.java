// Stand-in for OpenVPN for Android's VpnStatus: e() tells whether a VPN is up, y() records a state
// and tells the listeners, h() logs an error.
package f.a.a.c;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class k_2 {
    public enum b_2 {
        LEVEL_CONNECTED, LEVEL_VPNPAUSED, LEVEL_CONNECTING_SERVER_REPLIED,
        LEVEL_CONNECTING_NO_SERVER_REPLY_YET, LEVEL_NONETWORK, LEVEL_NOTCONNECTED, LEVEL_START,
        LEVEL_AUTH_FAILED, LEVEL_WAITING_FOR_USER_INPUT, UNKNOWN_LEVEL
    }

    public interface StateListener {
        void updateState(String state, String message, int resId, b_2 level);
    }

    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile b_2 lastLevel = b_2.LEVEL_NOTCONNECTED;
    private static volatile String lastState = "NOPROCESS";

    public static boolean e() {
        return lastLevel == b_2.LEVEL_CONNECTED;
    }

    public static void y(String state, String message, int resId, b_2 level) {
        lastState = state;
        lastLevel = level;
        for (StateListener listener : listeners) listener.updateState(state, message, resId, level);
    }

    public static void h(int resId) {
        Log.e("VpnStatus", "error " + resId);
    }

    public static String lastState() {
        return lastState;
    }

    public static void addStateListener(StateListener listener) {
        // Adds the listener without replaying the last state, even if it is already present,
        // whereas VpnStatus skips duplicates and tells a new listener the current state at once.
        listeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }
}
