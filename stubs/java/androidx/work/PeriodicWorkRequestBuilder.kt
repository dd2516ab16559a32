// Stand-in for WorkManager's Kotlin extension PeriodicWorkRequestBuilder.
package androidx.work

import java.util.concurrent.TimeUnit

inline fun <reified W : ListenableWorker> PeriodicWorkRequestBuilder(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit
): PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(W::class.java, repeatInterval, repeatIntervalTimeUnit)
