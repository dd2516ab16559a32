/*
 * Base class for the Robolectric tests. Before each test it resets the app's static ad and
 * connection state and only then builds AppHost with its replacement servers, and after each test
 * it stops them. Subclasses reach screens through launchToStartScreen and mainScreen, which follow
 * the activities the app starts in order, then drive them with helpers that press dialog buttons,
 * tap list rows and wait on conditions. restartHost swaps the servers mid-test, for example onto a
 * folder made by configWith, stopping the old host before the new one is built.
 */
package zentetro.smartvpn.proxy.secure

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.ads.NativeAdUtils
import app.ads.TopApp
import androidx.work.impl.WorkManagerImpl
import java.nio.file.Files
import java.util.concurrent.Delayed
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.nio.file.Path
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import zentetro.smartvpn.proxy.secure.ads.Ads_SplashActivity
import replacement.ReplacementServers
import zentetro.smartvpn.proxy.secure.ads.AppOpenManager
import zentetro.smartvpn.proxy.secure.ads.Loc_MainActivity

/** Runs each test against fresh replacement servers, with the app's shared state as at start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    lateinit var host: AppHost
    /**
     * Getters rather than stored values, so each use looks up the current application and its
     * preferences.
     */
    val app get() = AppHost.app()
    val prefs get() = Chromer.instance!!.dataUtil.prefs

    @Before
    fun startHost() {
        // Each public field of AdConfig is set by its type: booleans whose names end in Enabled
        // become true and the rest false, ints become 0, and anything else gets an empty string.
        AdConfig::class.java.fields.forEach {
            it.set(null, when (it.type) {
                Boolean::class.javaPrimitiveType -> it.name.endsWith("Enabled")
                Int::class.javaPrimitiveType -> 0
                else -> ""
            })
        }
        TopApp.allApps = ArrayList()
        Ads_SplashActivity.pendingAds = ArrayList()
        NativeAdUtils.nativeAdPrimary = null
        NativeAdUtils.nativeAdSecondary = null
        NativeAdUtils.adUnitId = ""
        NativeAdUtils.adUnitIdSecondary = ""
        AppOpenManager.isShowingAd = false
        f.a.a.c.j.d = null
        f.a.a.c.k_2.y("NOPROCESS", "", 0, f.a.a.c.k_2.b_2.LEVEL_NOTCONNECTED)
        // Built last, after the static state is reset, so nothing it sets up reads the previous
        // test's values.
        host = AppHost()
    }

    /** Restarts the servers on other data: a config folder and a server list. */
    fun restartHost(configDir: Path = ReplacementServers.DATA.resolve("config"), list: Path = ReplacementServers.DATA.resolve("vpngate.csv")) {
        // The running host is stopped first, so two hosts never run at once.
        host.stop()
        host = AppHost(configDir, list)
    }

    /** A config folder with one config for this app, made from the shipped one. */
    fun configWith(edit: (String) -> String): Path = Files.createTempDirectory("config").also {
        // Reads the shipped config as text, applies edit, and writes the result under the same
        // file name into a new temporary folder, leaving the shipped data untouched.
        val shipped = ReplacementServers.DATA.resolve("config/zentetro.smartvpn.proxy.secure.json")
        Files.writeString(it.resolve(shipped.fileName), edit(Files.readString(shipped)))
    }

    @After
    fun stopHost() = host.stop()

    /**
     * With no active network info the app's connectivity checks see the device as offline, and it
     * stays so until a test sets the network back.
     */
    fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    /**
     * Fails the test with "timed out" when condition is still false after millis, 5 s by default.
     */
    fun await(millis: Long = 5000, condition: () -> Boolean) = check(AppHost.await(condition, millis)) { "timed out" }

    /** The intent of the next screen the app opened, of this app or another. */
    fun nextStarted() = shadowOf(app).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(): T = host.followStartedActivity() as T

    fun texts(view: View) = ArrayList<String>().also { AppHost.collectTexts(view, it) }

    /** Launches the app and follows it to the start screen, the config in. */
    fun launchToStartScreen(): Loc_MainActivity {
        host.launch()
        // This field is filled from the config response, so a non-empty value means the config has
        // arrived.
        await { AdConfig.isAdScreenActive.isNotEmpty() }
        // NativeAdUtils reads its ad units when it is first loaded, which in a new process is when
        // the config saves the app-open id; in this test JVM it was loaded before.
        NativeAdUtils.adUnitId = AdConfig.nativeAdId1
        NativeAdUtils.adUnitIdSecondary = AdConfig.nativeAdId2
        // Two seconds covers the splash's first check, after which it starts the start screen;
        // clearing the remaining started intents means a test's first nextStarted sees only what
        // it caused itself.
        AppHost.idleFor(2000)
        return follow<Loc_MainActivity>().also { shadowOf(app).clearNextStartedActivities() }
    }

    /** Follows the app from its start screen on to the main screen. */
    fun mainScreen(): MainScreenActivity {
        launchToStartScreen().continueButton.performClick()
        // Runs the tasks already due, so the start that the click led to is recorded before follow
        // reads it.
        AppHost.idleFor(0)
        return follow()
    }

    /** The delays, in hours, of the periodic work WorkManager holds. */
    fun scheduledWorkHours(): List<Long> {
        val executor = WorkManagerImpl::class.java.getDeclaredField("executor").apply { isAccessible = true }
        // Takes WorkManager's private executor by reflection and turns each queued task's
        // remaining delay into whole hours, rounded to the nearest: a task due in 119 minutes
        // gives (119 + 30) / 60 = 2.
        return (executor.get(WorkManagerImpl.getInstance()) as ScheduledThreadPoolExecutor).queue
            .map { ((it as Delayed).getDelay(TimeUnit.MINUTES) + 30) / 60 }
    }

    /**
     * Finds the Robolectric controller that AppHost kept for this exact activity instance; first
     * throws NoSuchElementException if there is none.
     */
    fun controllerOf(activity: Activity) = host.screens.first { it.get() === activity }

    fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    /** Presses a button of the latest dialog; its click arrives through a handler. */
    fun press(which: Int) {
        latestDialog().getButton(which).performClick()
        AppHost.idleFor(0)
    }

    /** A tap on the row at position, as a finger would give it. */
    fun tap(list: RecyclerView, position: Int) {
        // getChildAt counts only the rows currently laid out, so position must be on screen, or
        // the null row fails the non-null declaration.
        val row: View = list.getChildAt(position)
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        // A down and then an up at the row's centre, 50 ms apart in event time, so the list's own
        // touch handling sees a tap rather than a direct performClick on the row.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        AppHost.idleFor(0)
    }
}
