/*
 * Forwards a row long press to the adapter's listener and reports the press as handled, so no
 * plain click follows.
 */
package app.serverlist

import android.view.View

class ServerItemLongClickListener(val adapter: ServerListAdapter, val position: Int) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.listener.onItemLongClick(position)
        return true
    }
}
