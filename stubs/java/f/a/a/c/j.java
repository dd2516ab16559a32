// Stand-in for OpenVPN for Android's ProfileManager: d is the profile about to start.
package f.a.a.c;

import de.blinkt.openvpn.VpnProfile;

public class j {
    public static VpnProfile d;
}
