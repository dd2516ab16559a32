// Stand-in for OpenVPN for Android's VpnProfile: h its name, t whether the DNS below is used,
// q and r the DNS servers, and the remote that ConfigParser read.
package de.blinkt.openvpn;

public class VpnProfile {
    public String h;
    public boolean t;
    public String q;
    public String r;
    public String remoteHost;
    public int remotePort = 1194;
    public String proto = "udp";
}
