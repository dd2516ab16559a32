/*
 * Walks the app, with no input, from launch through each activity it starts by itself, rendering
 * every one through AppHost and stopping the servers once no further screen appears.
 */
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
        while (screen != null) {
            // Images and ads arrive from background threads.
            AppHost.await(() -> false, 1500);
            host.show(screen);
            // The splash waits for its config and its interstitial, at most 8 s on the app's clock.
            screen = null;
            // Ten one-second steps cover the splash's 8 s wait with room to spare; a screen that
            // starts nothing within them ends the loop and the walk.
            for (int second = 0; screen == null && second < 10; second++) {
                AppHost.idleFor(1000);
                screen = host.followStartedActivity();
            }
        }
        host.stop();
    }
}
