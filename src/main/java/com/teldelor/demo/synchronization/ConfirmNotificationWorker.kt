/*
 * A work job that reports one notification as read, using the ids placed in its input data.
 */
package com.teldelor.demo.synchronization

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource

/** Tells the server a notification was read. */
class ConfirmNotificationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // With no source set yet, the work is retried later. Without a token it fails and is not
        // retried.
        val source = SynchroManager.source?.invoke() ?: return Result.retry()
        val token = source.database.token ?: return Result.failure()
        val eventId = inputData.getLong(SynchroManager.KeyEventId, 0)
        val result = ApiServiceRepository(eventId).markNotificationRead(
            inputData.getInt(SynchroManager.KeyNotificationId, 0),
            inputData.getLong(SynchroManager.KeyAccountId, 0),
            inputData.getString(SynchroManager.KeyUuid),
            token,
            eventId
        )
        // Any result other than success is retried.
        return if (result.status == Resource.Status.Success) Result.success() else Result.retry()
    }
}
