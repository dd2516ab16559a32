/*
 * Implemented by MainActivity, which passes itself to ServerListAdapter; positions index the
 * adapter's servers.
 */
package zentetro.smartvpn.proxy.secure.vpn.listener

/**
 * Told of a tap and a long tap on a row of the server list.
 */
interface ServerClickListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
}
