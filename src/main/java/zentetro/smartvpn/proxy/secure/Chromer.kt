/*
 * An Application subclass whose onCreate initialises Paper, publishes itself as Chromer.instance
 * and builds the AppServices that other code reads through instance.dataUtil, as the server list
 * fetch does.
 */
package zentetro.smartvpn.proxy.secure

import android.app.Application
import android.content.Context
import zentetro.smartvpn.proxy.secure.vpn.data.AppServices
import d.b.k.k_2
import e.b.a.n_2
import e.f.b.a.a.q
import zentetro.smartvpn.proxy.secure.ads.AppOpenManager
import io.paperdb.Paper

open class Chromer : Application() {
    /**
     * This is lateinit and assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataUtil: AppServices

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        d.t.a.f(this)
    }

    open fun getDataUtilChecked(): AppServices {
        return dataUtil
    }

    class LogTree : n.a.a.b_2() {
        override fun b(priority: Int, tag: String?, message: String, t: Throwable?) {}
    }

    fun enableDebugLogging() {
        n_2.setGlobalDebugLoggingEnabled(true)
    }

    override fun onCreate() {
        super.onCreate()
        Paper.init(this)

        // It is set before dataUtil, so while AppServices is being built, instance is non-null but
        // dataUtil is still unassigned.
        instance = this
        dataUtil = AppServices(this)
        n.a.a.a(LogTree())

        enableDebugLogging()

        q.q(this, ChromerCallbackNoOp)
        AppOpenManager(this)

    }

    companion object {
        init {
            k_2.l(true)
        }

        var instance: Chromer? = null
            private set

    }
}
