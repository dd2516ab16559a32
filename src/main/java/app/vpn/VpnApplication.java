/*
 * Sets up process-wide state at app start. onCreate stores the application in the static instance,
 * creates AppServices and initializes Paper storage. It then calls q.q with an empty status
 * callback, passes a LogTree to n.a.a.a and enables global debug logging.
 */
package app.vpn;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import e.b.a.n_2;
import e.f.b.a.a.q;

import io.paperdb.Paper;

import zentetro.smartvpn.proxy.secure.vpn.data.AppServices;

public class VpnApplication extends Application {
    public static VpnApplication instance;

    public AppServices services;

    // Ignores verbose and debug messages.
    public class LogTree extends n.a.a.b_2 {
        @Override
        public void b(int priority, String tag, String message, Throwable t) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            if (t == null) {
                new Exception(message);
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        d.t.a.f(this);
    }

    @Override
    public void onCreate() {
        // instance and services are set before super.onCreate, so code reached from it can already
        // use them.
        instance = this;
        this.services = new AppServices(this);
        super.onCreate();

        Paper.init(this);
        q.q(this, new e.f.b.a.a.b0.c_2() {
            @Override
            public void a(e.f.b.a.a.b0.b_2 status) {

            }
        });
        n.a.a.a(new LogTree());
        enableDebugLogging();
    }

    public final void enableDebugLogging() {
        // Turned on at every start, whatever the build type.
        n_2.setGlobalDebugLoggingEnabled(true);
    }
}
