/*
 * Runs one Synchronization inside WorkManager and turns its end state into a work result.
 */
package com.teldelor.demo.synchronization

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.teldelor.demo.tools.SynchroState
import kotlinx.coroutines.flow.first

/** One synchronization run; retried later when the server could not be reached. */
class SynchroWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // If there is no data source yet, the run is retried later.
        val source = SynchroManager.source?.invoke() ?: return Result.retry()
        val synchronization = Synchronization(applicationContext, source.database, source.apiUrl, source.base64Credentials)
        if (!synchronization.startBGSynchro()) return Result.success()
        // Only the final state is read here. An unauthorized answer ends the work as success, so
        // it is not retried.
        return when (synchronization.getProgressState().first()) {
            SynchroState.Finish, SynchroState.UnAuthorizedAccess -> Result.success()
            else -> Result.retry()
        }
    }
}
