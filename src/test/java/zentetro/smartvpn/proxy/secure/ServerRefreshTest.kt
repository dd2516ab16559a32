/*
 * Runs ServerUpdate first through WorkManager, which saves the four servers, and then directly
 * against an empty list. The first direct run fails and sets LOAD_FAILED. After the flag is
 * cleared by hand, a second run on the same worker succeeds without setting it again, and the
 * saved list keeps its four servers.
 */
package zentetro.smartvpn.proxy.secure

import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.technoupdate.securevpn.vpnall.worker.ServerUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.file.Files
import java.util.concurrent.TimeUnit

class ServerRefreshTest : AppTest() {
    @Test
    fun workManagerRunsServerUpdateWhichSavesTheListAndMarksTheFirstEmptyAnswerOnce() {
        val saved = Chromer.instance!!.dataUtil
        // The first period runs straight away, and the await holds until the worker has saved all
        // four servers.
        WorkManager.getInstance().enqueue(PeriodicWorkRequest.Builder(ServerUpdate::class.java, 2, TimeUnit.HOURS).build())
        await { saved.serverList.size == 4 }

        restartHost(list = Files.createTempFile("empty", ".csv"))
        // Called directly, outside WorkManager, and run twice on the same instance.
        val worker = ServerUpdate(app, WorkerParameters(emptySet()))
        assertTrue(worker.doWork() is ListenableWorker.Result.Failure)
        assertTrue(prefs.getBoolean("LOAD_FAILED", false))
        // Cleared by hand before the second run, so the check after it shows that this run did not
        // set the flag again.
        prefs.edit().putBoolean("LOAD_FAILED", false).commit()
        assertTrue(worker.doWork() is ListenableWorker.Result.Success)
        assertFalse(prefs.getBoolean("LOAD_FAILED", false))
        assertEquals(4, saved.serverList.size)
    }
}
