/*
 * Schedules one-time WorkManager jobs that post a notification after a delay. scheduleReminder
 * turns a target time into a delay and queues this worker with the caller's tag and input data.
 * When it runs, doWork shows a notification through FCMHandler that opens LaunchActivity, keyed by
 * the work request's id.
 */
package com.teldelor.demo.notification

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.LaunchActivity

import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.coroutineScope

class NotificationReminder(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        const val PARAM_NAME = "parameter.name"

        fun scheduleReminder(time: ZonedDateTime, data: Data, tag: String) {
            // A time 90 seconds from now gives 90000. A time that has already passed gives a
            // negative value.
            val delayMillis = time.toInstant().toEpochMilli() - System.currentTimeMillis()
            val notificationWork = OneTimeWorkRequest.Builder(NotificationReminder::class.java)
                    .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                    .addTag(tag)
                    .setInputData(data)
                    .build()
            val instance = WorkManager.getInstance(EPApplication.epApp.applicationContext)
            instance.enqueue(notificationWork)
        }
    }

    override suspend fun doWork(): Result = coroutineScope {
        inputData.getString(PARAM_NAME)
        // Any exception while posting becomes Result.failure, so WorkManager does not retry the
        // job.
        try {
            sendNotification("Simple Work Manager", "SUCCESS")

            // Return Result.success()
            Result.success()
        } catch (e: Exception) {

            // Return Result.failure()
            Result.failure()
        }
    }


    /**
     * The hash of the work request's UUID is used as the numeric id for both the notification and
     * the launch intent, with the UUID string passed next to it, so each reminder gets its own
     * notification.
     */
    private fun sendNotification(title: String, message: String) = FCMHandler.showFromTaskStack(
        applicationContext, id.hashCode(), id.toString(), NotificationActionType.Unknown, title, message, R.mipmap.ic_launcher,
        LaunchActivity.intentForNotification(applicationContext, id.hashCode(), id.toString(), eventId = 0)
    )
}
