/*
 * Schedules SynchroWorker through WorkManager, either as a periodic run every 15 minutes that
 * waits for a connected network, or as a single run started at once. Each kind is enqueued under
 * its own unique name, so a call keeps or replaces an existing request instead of adding another.
 */
package com.teldelor.demo.synchronization

import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.teldelor.demo.app.EPApplication
import java.util.concurrent.TimeUnit

/** The event data synchronization as background work: periodic while the app is away, or once now. */
object SynchroManagerEvent {
    private const val PeriodicWork = "SynchroManagerEvent periodic synchronization"
    private const val OneTimeWork = "SynchroManagerEvent one time synchronization"
    private const val PeriodMinutes = 15L

    private val workManager: WorkManager
        get() = WorkManager.getInstance(EPApplication.epApp)

    fun startPeriodic() {
        val request = PeriodicWorkRequestBuilder<SynchroWorker>(PeriodMinutes, TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // KEEP leaves an already scheduled periodic run and its timing as they are, so calling
        // this again does not restart the period.
        workManager.enqueueUniquePeriodicWork(PeriodicWork, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /** The cancel operation's state; null when there was no periodic work to stop. */
    fun stopPeriodic(): LiveData<Operation.State>? {
        // get() blocks the calling thread until WorkManager answers.
        val queued = workManager.getWorkInfosForUniqueWork(PeriodicWork).get()
        if (queued.none { !it.state.isFinished }) return null
        return workManager.cancelUniqueWork(PeriodicWork).state
    }

    fun startNowOneTime() {
        // REPLACE cancels a one-time run that is pending or running, and queues this one instead.
        workManager.enqueueUniqueWork(
            OneTimeWork, ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<SynchroWorker>().build()
        )
    }
}
