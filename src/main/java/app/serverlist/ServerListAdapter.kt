/*
 * Shows VPN Gate servers in a RecyclerView, one row per entry with country, speed, ping, address
 * and flag. The adapter keeps its own list, which updateServers refills in place before redrawing
 * every row. Each bind attaches new click and long-click listeners that hold the row's position.
 * Those listeners call back into the hosting context, which must implement ServerClickListener.
 */
package app.serverlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import e.d.a.c_2

import zentetro.smartvpn.proxy.secure.Chromer
import zentetro.smartvpn.proxy.secure.R
import zentetro.smartvpn.proxy.secure.vpn.listener.ServerClickListener
import zentetro.smartvpn.proxy.secure.vpn.model.VPNGateConnectionList

class ServerListAdapter(val context: Context) : RecyclerView.Adapter<ServerListAdapter.ServerViewHolder>() {

    /**
     * The cast throws ClassCastException at construction unless the context implements
     * ServerClickListener; ViewServerActivity passes itself.
     */
    val listener: ServerClickListener = context as ServerClickListener
    var servers: VPNGateConnectionList? = VPNGateConnectionList()

    fun updateServers(servers: VPNGateConnectionList?) {
        try {
            // Clearing and then copying means the adapter never holds the caller's list object; a
            // null argument just leaves the list empty.
            this.servers?.clear()
            servers?.let { this.servers?.addAll(it) }
            // Rebinds every row, which also renews the positions held by the click listeners.
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.server_list_view, parent, false)
        return ServerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        holder.countryText.text = servers?.get(position)?.countryLong
        // With calculateSpeed 12 this reads "12 Mbps"; a missing entry gives "null Mbps".
        holder.speedText.text = "${servers?.get(position)?.calculateSpeed} Mbps"
        holder.pingText.text = "${servers?.get(position)?.pingAsString} ms"
        // With countryShort "JP", the flag path below ends in "/images/flags/JP.png".
        holder.ipText.text = servers?.get(position)?.ip
        // Country flag image served by the VPN Gate host
        c_2.e(context).m(
            Chromer.instance?.dataUtil?.VPN_GATE_HOST.toString() + "/images/flags/" + servers?.get(
                position
            )?.countryShort + ".png"
        )
            .d(holder.flagImg)
        holder.itemLayout.setOnClickListener(ServerItemClickListener(this, position))
        holder.itemLayout.setOnLongClickListener(ServerItemLongClickListener(this, position))
    }

    override fun getItemCount(): Int {
        // Throws if servers has been set to null, which is possible because the field is a public
        // var.
        return servers!!.size
    }

    inner class ServerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemLayout: RelativeLayout = itemView.findViewById(R.id.serverItemLayout)
        var flagImg: ImageView = itemView.findViewById(R.id.iconImg)
        var countryText: TextView = itemView.findViewById(R.id.countryTv)
        var speedText: TextView = itemView.findViewById(R.id.tvSpeed)
        var pingText: TextView = itemView.findViewById(R.id.tvPing)
        var ipText: TextView = itemView.findViewById(R.id.ipTv)

    }

}
