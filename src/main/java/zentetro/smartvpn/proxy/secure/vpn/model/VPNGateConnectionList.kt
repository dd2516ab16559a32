package zentetro.smartvpn.proxy.secure.vpn.model

/**
 * The servers of one VPN Gate list, in the order the list gave them.
 */
class VPNGateConnectionList : ArrayList<VPNGateConnection>()
