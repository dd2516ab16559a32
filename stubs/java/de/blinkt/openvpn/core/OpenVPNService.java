// Stand-in for OpenVPN for Android's OpenVPNService. This is a plain stand-in for the VPN engine:
// no tunnel is made. Started with the profile of f.a.a.c.j.d it goes connecting, then connected,
// broadcasting each state (VPN_STATUS) and, while up, the device's byte counts (TRAFFIC_STATS);
// a start with DISCONNECT_VPN ends it.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import de.blinkt.openvpn.VpnProfile;
import f.a.a.c.k_2;

/**
 * Extends plain Service, whereas the real class extends VpnService, so no VPN permission is asked
 * for and no tun interface exists.
 */
public class OpenVPNService extends Service implements k_2.StateListener {
    public static final String DISCONNECT_VPN = "de.blinkt.openvpn.DISCONNECT_VPN";
    public static final String ACTION_VPN_STATUS = "de.blinkt.openvpn.VPN_STATUS";
    public static final String ACTION_TRAFFIC = "de.blinkt.openvpn.TRAFFIC_STATS";
    private static final long TRAFFIC_INTERVAL = 2000;

    public class LocalBinder extends Binder {
        public final OpenVPNService service = OpenVPNService.this;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IBinder binder = new LocalBinder();
    private long startRx, startTx;
    private final Runnable trafficTick = new Runnable() {
        @Override
        public void run() {
            long rx = Math.max(0, TrafficStats.getTotalRxBytes());
            long tx = Math.max(0, TrafficStats.getTotalTxBytes());
            Intent traffic = new Intent(ACTION_TRAFFIC).setPackage(getPackageName());
            traffic.putExtra("upload_all", humanReadable(tx));
            traffic.putExtra("download_all", humanReadable(rx));
            traffic.putExtra("upload_session", humanReadable(tx - startTx));
            traffic.putExtra("download_session", humanReadable(rx - startRx));
            sendBroadcast(traffic);
            handler.postDelayed(this, TRAFFIC_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        k_2.addStateListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && DISCONNECT_VPN.equals(intent.getAction())) {
            stopVpn();
            return START_NOT_STICKY;
        }
        final VpnProfile profile = f.a.a.c.j.d;
        if (profile == null) {
            k_2.y("NOPROCESS", "No profile to start", 0, k_2.b_2.LEVEL_NOTCONNECTED);
            stopSelf();
            return START_NOT_STICKY;
        }
        k_2.y("CONNECTING", profile.h + " " + profile.remoteHost + ":" + profile.remotePort + " " + profile.proto,
                0, k_2.b_2.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        // Connected follows a fixed one-second delay with no server contacted, whereas the real
        // service reaches LEVEL_CONNECTED only when OpenVPN reports it.
        handler.postDelayed(() -> {
            startRx = Math.max(0, TrafficStats.getTotalRxBytes());
            startTx = Math.max(0, TrafficStats.getTotalTxBytes());
            k_2.y("CONNECTED", profile.h, 0, k_2.b_2.LEVEL_CONNECTED);
            handler.post(trafficTick);
        }, 1000);
        return START_NOT_STICKY;
    }

    public void stopVpn() {
        handler.removeCallbacksAndMessages(null);
        k_2.y("NOPROCESS", "Disconnected", 0, k_2.b_2.LEVEL_NOTCONNECTED);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        k_2.removeStateListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void updateState(String state, String message, int resId, k_2.b_2 level) {
        Intent status = new Intent(ACTION_VPN_STATUS).setPackage(getPackageName());
        status.putExtra("status", level.name());
        status.putExtra("detailstatus", state);
        status.putExtra("message", message);
        sendBroadcast(status);
    }

    static String humanReadable(long bytes) {
        if (bytes < 1024) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(java.util.Locale.US, "%.1f %sB", bytes / Math.pow(1024, exp), "kMGTPE".charAt(exp - 1));
    }
}
