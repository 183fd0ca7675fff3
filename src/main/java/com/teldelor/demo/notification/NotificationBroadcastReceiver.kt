/*
 * Builds PendingIntents that fire when a notification is dismissed. When one arrives, its ids are
 * passed to SynchroManager.confirmNotificationReaded. onDismissIntent stores the ids under extra
 * keys that start with the class name, and onReceive reads them back, using defaults where they
 * are missing.
 */
package com.teldelor.demo.notification

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.teldelor.demo.synchronization.SynchroManager

class NotificationBroadcastReceiver : BroadcastReceiver() {
    companion object {
        private val TAG = NotificationBroadcastReceiver::class.java.simpleName

        private val NOTIFICATION_UUID = "$TAG.uuid"
        private val NOTIFICATION_ID = "$TAG.notification"
        private val EVENT_ID = "$TAG.event"
        private val ACCOUNT_ID = "$TAG.user"

        /**
         * FLAG_IMMUTABLE is added only on API 23 and up. FLAG_UPDATE_CURRENT makes a matching
         * pending intent take the new extras.
         */
        private val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        } else PendingIntent.FLAG_UPDATE_CURRENT

        fun onDismissIntent(context: Context, id: Int,
                            eventId: Long?,
                            userId: Long?,
                            uuid: String? = null): PendingIntent {

            val intent = Intent(context, NotificationBroadcastReceiver::class.java)
            // The request code is always 0, so the current time added to the action keeps each
            // dismiss intent distinct. Without it, a later notification's extras would overwrite
            // an earlier one's.
            intent.action = "com.teldelor.health.app2.NOTIFICATION_DISMISSED${System.currentTimeMillis()}"
            intent.putExtra(NOTIFICATION_ID, id)
            intent.putExtra(EVENT_ID, eventId)
            intent.putExtra(ACCOUNT_ID, userId)
            intent.putExtra(NOTIFICATION_UUID, uuid)

            return PendingIntent.getBroadcast(context, 0, intent, flags)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // The action is matched by prefix because each intent's action ends with a different
        // timestamp.
        if (action != null && action.startsWith("com.teldelor.health.app2.NOTIFICATION_DISMISSED")) {
            val notificationId = intent.getIntExtra(NOTIFICATION_ID, -1)
            val uuid = intent.getStringExtra(NOTIFICATION_UUID)
            // A null eventId or userId stored by onDismissIntent reads back as -1, just like a
            // missing extra.
            val eventId = intent.getLongExtra(EVENT_ID, -1)
            val accountId = intent.getLongExtra(ACCOUNT_ID, -1)
            SynchroManager.confirmNotificationReaded(notificationId, eventId, accountId, uuid)
        }
    }
}
