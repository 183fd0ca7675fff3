/*
 * Receives Firebase Cloud Messaging data messages and token refreshes. Each non-empty data payload
 * is handled in a new IO coroutine. It prepares the app delegate, records the raw payload in
 * Crashlytics as a non-fatal, parses it into a PushNotificationModel on the Default dispatcher,
 * and shows it through FCMHandler. New tokens go to AppDelegate.
 */
package com.teldelor.demo.notification

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.notification.model.PushNotificationModel
import com.teldelor.libraries.utils.extension.weak
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.InvalidObjectException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PushNotificationService : FirebaseMessagingService() {

    companion object {
        internal val TAG = PushNotificationService::class.java.simpleName
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message with an empty data map, such as one with only a notification payload, is
        // ignored here.
        if (remoteMessage.data.isNotEmpty()) {
            remoteMessage.data.let { data ->
                handleNow(data)
            }
        }
    }

    private fun handleNow(map: Map<String, String>) {
        // This delegate can give null. When it does, the parsed model is parsed but never shown.
        val pushContext by applicationContext.weak()

        // A new scope is made for each message and nothing here cancels it, so handling goes on
        // after onMessageReceived returns.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            EPApplication.epApp.prepareAppDelegate()
            FirebaseCrashlytics.getInstance().recordException(InvalidObjectException("push data: $map"))
            val model = withContext(Dispatchers.Default) {
                PushNotificationModel.fromMap(map)
            }

            // A payload that fromMap cannot turn into a model is dropped without a notification.
            if (model != null) {
                pushContext?.let { context ->
                    FCMHandler.show(model, context)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        AppDelegate.instance.sendPushToken(token)
    }

    private fun scheduleJob() {}

}
