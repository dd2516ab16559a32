/*
 * Covers the exit screen, reached by pressing back on the start screen. Its yes button and back
 * both stop MyService, send the user to the home screen and finish it; its no button starts the
 * main screen; and tapping a row of its app list, then confirming the dialog, opens that app's
 * store page.
 */
package zentetro.smartvpn.proxy.secure

import android.content.DialogInterface
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import zentetro.smartvpn.proxy.secure.ads.ExitActivity
import zentetro.smartvpn.proxy.secure.ads.MyService

class ExitTest : AppTest() {
    private fun exitScreen(): ExitActivity {
        launchToStartScreen().onBackPressed()
        return follow()
    }

    @Test
    fun yesAndBackStopMyServiceAndLeaveTheApp() {
        // Both ways of leaving run in one test, each on a new exit screen, so the assertions after
        // them must hold for either.
        val leaves = listOf<(ExitActivity) -> Unit>({ it.exitYesButton.performClick() }, { it.onBackPressed() })
        for (leave in leaves) {
            val exit = exitScreen()
            // The second launch in this process shows the config's apps once too.
            assertEquals(5, exit.recyclerView.childCount)
            leave(exit)
            assertEquals(MyService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME))
            assertTrue(exit.isFinishing)
        }
    }

    @Test
    fun noOpensTheMainScreenAndTheListOffersStorePages() {
        val exit = exitScreen()
        exit.exitNoButton.performClick()
        AppHost.idleFor(0)
        assertEquals(MainScreenActivity::class.java.name, nextStarted().component!!.className)

        val list = exit.recyclerView
        assertEquals(5, list.childCount)
        // Rows are laid out top to bottom, so the second sits below the first.
        assertTrue(list.getChildAt(1).top > list.getChildAt(0).top)
        tap(list, 2)
        // The tap only opens a confirmation dialog; the store page is started once its positive
        // button is pressed.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("market://details?id=com.example.weathernow", nextStarted().dataString)
    }
}
