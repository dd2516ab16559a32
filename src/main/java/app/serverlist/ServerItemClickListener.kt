/*
 * Forwards a row tap to the adapter's listener, using the position captured at construction.
 */
package app.serverlist

import android.view.View

class ServerItemClickListener(
    private val adapter: ServerListAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onItemClick(position)
    }
}
