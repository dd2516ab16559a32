package zentetro.smartvpn.proxy.secure

import e.f.b.a.a.b0.b_2
import e.f.b.a.a.b0.c_2

/**
 * Callback that does nothing.
 */
object ChromerCallbackNoOp : c_2 {
    /**
     * Every event is ignored. Chromer passes it to the ads initialisation, which requires one.
     */
    override fun a(event: b_2) {
        // Intentionally left blank
    }
}
