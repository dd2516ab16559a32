// Stand-in for a networking library's global switch for debug logging.
package e.b.a;

public class n_2 {
    public static boolean debugLogging;

    public static void setGlobalDebugLoggingEnabled(boolean enabled) {
        debugLogging = enabled;
    }
}
