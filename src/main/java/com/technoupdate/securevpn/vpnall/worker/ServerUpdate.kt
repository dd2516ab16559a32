/*
 * A WorkManager job that runs the server list fetch synchronously on its worker thread and, when
 * the list has entries, saves it in place of the stored one. runBlocking makes the fetch's scope
 * part of this call. If that scope is cancelled, the cancellation comes out as the exception
 * caught below and becomes a failed result. An empty list that causes no cancellation still ends
 * in success, with the saved list untouched.
 */
package com.technoupdate.securevpn.vpnall.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.vpn.serverlist.VpnListFetchCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import zentetro.smartvpn.proxy.secure.Chromer

/**
 * Refreshes the saved server list in the background. A non-empty list replaces the saved one.
 */
class ServerUpdate(context: Context, params: WorkerParameters) : Worker(context, params) {

    /** Set by VpnListFetchCoroutine on the first empty list, so it marks the load failed once. */
    var emptyHandled = false

    override fun doWork(): Result {
        return try {
            runBlocking {
                val servers = VpnListFetchCoroutine(this@ServerUpdate).fetch(this)
                if (servers.isNotEmpty()) {
                    Chromer.instance!!.dataUtil.saveConnectionList(servers)
                }
            }
            Result.success()
        } catch (e: CancellationException) {
            // VpnListFetchCoroutine cancels this run on the first empty list.
            Result.failure()
        }
    }
}
