package zentetro.smartvpn.proxy.secure;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: the replacement servers, the app's settings
 * pointed at them, the launcher, then every screen the app itself opens, each shown (name, visible
 * texts, target/screens/NN-Name.png). It clicks nothing and asserts nothing.
 * Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        Activity screen = host.launch();
        // The splash waits for its config and its interstitial, at most 8 s on the app's clock.
        for (int waited = 0; screen != null; waited += 1000) {
            AppHost.await(() -> false, 300);
            host.show(screen);
            Activity next = null;
            while (next == null && waited <= 10000) {
                AppHost.idleFor(1000);
                waited += 1000;
                next = host.followStartedActivity();
            }
            if (next == null) break;
            screen = next;
            // Images and ads arrive from background threads.
            AppHost.await(() -> false, 1500);
        }
        host.stop();
    }
}
