/*
 * Plays Android's part around Robolectric. First come the local servers from ReplacementServers
 * and the preferences that point at them, then the WorkManager provider and a bound
 * OpenVPNService, all before any screen is launched. launch and followStartedActivity turn intents
 * the app recorded into activity controllers, moving older screens through pause, stop and destroy
 * in Android's order. Each opening also drains recorded service starts through runStartedServices.
 * await and idleFor advance the main looper while real threads do their work, and show reads texts
 * and writes numbered PNGs.
 */
package zentetro.smartvpn.proxy.secure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.work.impl.WorkManagerInitializer;

import com.sun.net.httpserver.HttpServer;

import d.b.k.i_2;
import de.blinkt.openvpn.core.OpenVPNService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServers;

/**
 * Robolectric is the app's host here: this does the host's part that Android would do. It starts
 * the replacement servers on free loopback ports, points the app's settings at them, creates the
 * providers the manifest declares, runs the services and screens the app starts, and shows a
 * screen (its name, its visible texts and a PNG under target/screens/).
 */
public final class AppHost {
    public final HttpServer configServer;
    public final HttpServer listServer;
    /** The services the app started, as this host created them. */
    public final List<ServiceController<?>> services = new ArrayList<>();
    /** The screens this host built, in order. */
    public final List<ActivityController<?>> screens = new ArrayList<>();
    private int shown;

    public AppHost() throws IOException {
        this(ReplacementServers.DATA.resolve("config"), ReplacementServers.DATA.resolve("vpngate.csv"));
    }

    public AppHost(Path configDir, Path serverList) throws IOException {
        // Port 0 asks for a free port, so the URLs can only be built once both servers are
        // running, as the next statement does.
        configServer = ReplacementServers.startConfigServer(0, configDir);
        listServer = ReplacementServers.startVpnGateServer(0, serverList);
        Chromer.Companion.getInstance().getDataUtil().getPrefs().edit()
                .putString("CONFIG_URL", ReplacementServers.baseUrl(configServer) + "/config")
                .putString("VPN_GATE_HOST", ReplacementServers.baseUrl(listServer))
                .commit();
        // Robolectric does not create the manifest's providers itself; this creates WorkManager's
        // initializer under the authority the manifest gives it.
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "zentetro.smartvpn.proxy.secure.workmanager-init");
        // Android creates a service that the app binds and hands its binder over; Robolectric asks
        // its host for both. The app binds only OpenVPNService.
        ServiceController<OpenVPNService> vpn = Robolectric.buildService(OpenVPNService.class).create();
        services.add(vpn);
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), OpenVPNService.class), vpn.get().onBind(null));
    }

    public void stop() {
        // Destroys every service still tracked, then stops both servers with no grace period.
        for (ServiceController<?> service : services) service.destroy();
        configServer.stop(0);
        listServer.stop(0);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as Android does. */
    public Activity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The manifest must declare a launcher activity; the intent then goes through open like
        // any other.
        return open(launcher);
    }

    /** The next screen of this app that it opened, built and brought to the front; null when none. */
    public Activity followStartedActivity() {
        Intent next;
        // Drains the recorded starts in order, dropping those for other apps, until one of this
        // app's screens is built.
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            Activity activity = open(next);
            if (activity != null) return activity;
        }
        return null;
    }

    /** Builds the activity of this app that the intent names, or answers null for another app's. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        ComponentName component = intent.resolveActivity(app().getPackageManager());
        if (component == null || !component.getPackageName().equals(app().getPackageName())) return null;
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            // As Android does, the screen in front pauses, the new one starts, then the covered
            // ones stop and those that finished are destroyed; Robolectric leaves that to its host.
            for (ActivityController<?> other : screens) {
                if (state(other) == Lifecycle.State.RESUMED) other.pause();
            }
            // setup() runs create, start, postCreate, resume and visible, so the new screen is
            // resumed before older ones stop. Example: with A resumed, opening B pauses A, resumes
            // B, then stops A, and also destroys A if it called finish().
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            for (ActivityController<?> other : screens) {
                if (state(other).isAtLeast(Lifecycle.State.STARTED)) other.stop();
                if (other.get().isFinishing() && !other.get().isDestroyed()) other.destroy();
            }
            // Added after the loop, so the new screen is not stopped along with the others.
            screens.add(screen);
            // Services started during the new screen's lifecycle run now, such as MyService from
            // the splash's onCreate.
            runStartedServices();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Lifecycle.State state(ActivityController<?> screen) {
        // Every screen must extend i_2; any other activity fails here with ClassCastException.
        return ((i_2) screen.get()).getLifecycle().getCurrentState();
    }

    /**
     * Starts each service the app asked for since the last call: a running one gets the new start,
     * as with Android; one that stopped itself is destroyed.
     */
    @SuppressWarnings("unchecked")
    public void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            ServiceController<? extends Service> service = null;
            for (ServiceController<?> running : services) {
                // Matched by class name, so a repeated start goes to the running controller
                // instead of a second instance.
                if (running.get().getClass().getName().equals(intent.getComponent().getClassName())) service = (ServiceController<? extends Service>) running;
            }
            try {
                if (service == null) {
                    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                    service = Robolectric.buildService(cls, intent).create();
                    services.add(service);
                }
                // The startId is the count of tracked services, for example 2 with OpenVPNService
                // and MyService.
                service.withIntent(intent).startCommand(0, services.size());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // A service that called stopSelf during this start is destroyed and forgotten, so its
            // next start builds it afresh.
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                services.remove(service);
            }
        }
    }

    /**
     * Waits in real time for background threads (HTTP, images, IO), moving the app's clock in step
     * so that their delayed work (such as Picasso's batches) comes due, and running the main looper.
     */
    public static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Idling first lets main-looper work that is already due run before the condition is
            // tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            // Example: with millis 3000, the condition is tested roughly every 20 ms, and false
            // comes from the first test after 3 s have passed.
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            idleFor(20);
        }
    }

    /** Moves the main looper's clock on, running what is due. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Prints the activity's name and visible texts and writes a PNG of it; answers the texts. */
    public List<String> show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println(activity.getClass().getSimpleName() + ": " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // A view that was never laid out has zero size, which Bitmap.createBitmap rejects, so such
        // a screen gets its texts printed but no PNG.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // Names look like 03-MainActivity.png. shown advances only when a file is written, so
            // the numbers have no gaps.
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName())))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return texts;
    }

    public static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole; texts come depth-first in child order.
        if (!view.isShown()) return;
        // Empty TextViews are left out; buttons count too, as TextView subclasses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
