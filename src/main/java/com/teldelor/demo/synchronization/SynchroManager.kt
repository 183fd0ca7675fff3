package com.teldelor.demo.synchronization

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.teldelor.demo.tools.db.AppDatabase

/**
 * Starts the background synchronization work and confirms notifications read on the server.
 * The work runs against the database and server settings that [source] gives, set by the
 * application once its state is prepared.
 */
class SynchroManager private constructor() {

    /** The app's database and the server's address and credentials, as the workers use them. */
    class Source(val database: AppDatabase, val apiUrl: String, val base64Credentials: String?)

    fun startSynchroOneTime() {
        SynchroManagerEvent.startNowOneTime()
    }

    companion object {
        internal const val KeyNotificationId = "notification.id"
        internal const val KeyEventId = "event.id"
        internal const val KeyAccountId = "account.id"
        internal const val KeyUuid = "notification.uuid"

        @Volatile
        var source: (suspend () -> Source?)? = null

        @Volatile
        private var instance: SynchroManager? = null

        @JvmStatic
        fun getInstance(): SynchroManager =
            instance ?: synchronized(this) { instance ?: SynchroManager().also { instance = it } }

        /** Queues the server confirmation; it is sent when the network allows, also after a restart. */
        @JvmStatic
        fun confirmNotificationReaded(notificationId: Int, eventId: Long?, accountId: Long, uuid: String? = null) {
            eventId ?: return
            val request = OneTimeWorkRequestBuilder<ConfirmNotificationWorker>()
                .setInputData(
                    Data.Builder()
                        .putInt(KeyNotificationId, notificationId)
                        .putLong(KeyEventId, eventId)
                        .putLong(KeyAccountId, accountId)
                        .putString(KeyUuid, uuid)
                        .build()
                )
                .build()
            @Suppress("DEPRECATION")
            WorkManager.getInstance().enqueue(request)
        }
    }
}
