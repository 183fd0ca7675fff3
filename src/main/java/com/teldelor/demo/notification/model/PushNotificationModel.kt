/*
 * Turns the string map of an incoming push message into a notification model, with extra values
 * read lazily from its decoded "vars" JSON. fromMap parses the nested "vars", "action" and "type"
 * strings with Gson, records any parse failure in Crashlytics, and falls back to null or Unknown
 * for each one. It then builds the model. The lazy properties look up keys in vars on first access
 * and cache the result. Only the id property touches shared state: without a positive server id it
 * takes the app-wide counter and decrements it.
 */
package com.teldelor.demo.notification.model

import android.net.Uri
import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.notification.NotificationAction
import com.teldelor.demo.notification.NotificationActionType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * fromMap fills these parameters by position, so reordering them silently swaps values; note that
 * info receives the raw "id" entry while _nId prefers "nid".
 */
data class PushNotificationModel(
        val _nId: String?,
        override val info: String?,
        override val body: String?,
        val action: NotificationAction,
        override val actionType: NotificationActionType,
        override val title: String?,
        val fullUrl: String?,
        val url: String?,
        override val receiver: Long?,
        val sender: Long?,
        override val uuid: String?,
        val time: Long,
        val vars: Map<String, String>?
) : NotificationShowInterface {
        // Uses the positive server id if present, otherwise takes the next locally generated id
        override val id by lazy {
                // Because of lazy, this runs once per instance, so the counter moves at most once
                // per model; post-decrement yields the current counter value and stores one less.
                // Example: "42" gives 42, while "0", "-3" or "abc" fail the parse or the positive
                // check and take the counter.
                _nId
                ?.toIntOrNull()
                ?.takeIf { it > 0 } ?:
                AppDelegate.getInstance().systemNotificationId--
        }

        val actionUrl: String? by lazy {
                vars?.get(NOTIFICATION_URL_ACTION)
        }

        /**
         * Non-numeric values such as "12a" give null, the same as a missing key.
         */
        val statListId: Int? by lazy {
                vars?.get(NOTIFICATION_LIST_ID)?.toIntOrNull()
        }

        /**
         * Only the exact lowercase string "true" enables statistics; "True", "1", a missing key or
         * null vars all give false.
         */
        val statEnable: Boolean by lazy {
                val needStat = vars?.get(NOTIFICATION_NEED_SEND_STATISTIC)
                return@lazy needStat == "true"
        }

        val notificationsTypeString: String? by lazy {
                vars?.get(NOTIFICATIONS_TYPE)
        }

        /**
         * Maps the type string to its numeric code and returns it as text; for example
         * "new_message" gives "16", and any type missing from the map gives null.
         */
        val notificationsTypeId: String? by lazy {
                notificationsTypeString?.let {
                        NotificationTypeMap[it]?.toString()
                }
        }

        companion object {
                private const val NOTIFICATION_NEED_SEND_STATISTIC = "clickStat"
                private const val NOTIFICATION_LIST_ID = "notificationListID"
                private const val NOTIFICATION_URL_ACTION = "action_url"
                private const val NOTIFICATIONS_TYPE = "notifications_type"

                private val TAG = PushNotificationModel::class.java.simpleName

                /**
                 * Keys must match the incoming type strings exactly; notificationsTypeId reads the
                 * numbers only through this map.
                 */
                private val NotificationTypeMap = mapOf(
                        "connect_profile" to 0,
                        "fav_product" to 1,
                        "connect_exhibitor" to 2,
                        "speaker_session_changed" to 3,
                        "visitor_session_changed" to 4,
                        "session_add_header" to 5,
                        "session_remove_header" to 6,
                        "app_confirm_request" to 7,
                        "app_reschedule_request" to 8,
                        "app_cancel_request" to 9,
                        "app_suggest_request" to 10,
                        "app_exhibitor_cancel" to 11,
                        "app_exhibitor_confirm" to 12,
                        "app_exhibitor_reschedule" to 13,
                        "app_exhibitor_suggest" to 14,
                        "admin_notification" to 15,
                        "new_message" to 16,
                        "disband" to 17,
                        "app_online_reminder" to 18,
                        "reminder_fav_session" to 19,
                        "chat_add" to 20,
                        "reminder_app_confirm" to 21,
                        "app_online_connected" to 22,
                        "session_changed_to_on_demand" to 23,
                        "app_require_reschedule" to 24,
                        "chat_remove" to 25,
                        "removed_from_schedule" to 26,
                        "added_to_schedule" to 27,
                        "session_was_deleted" to 28,
                        "reminder_speaker_session" to 29,
                        "app_online_start" to 30,
                        "fav_brand" to 31
                )

                /**
                 * Returns null only when building the model itself throws; a failure in a nested
                 * field is recorded and replaced, so the model is still returned.
                 */
                fun fromMap(map: Map<String, String>): PushNotificationModel? {
                        // Writes the whole raw payload to the Crashlytics log before any parsing,
                        // so a later recorded exception has the input next to it.
                        FirebaseCrashlytics.getInstance().log("push map: $map")
                        val gson = Gson()
                        var notificationAction2Data: PushNotificationModel? = null

                        try {
                                val vars: Map<String, String>? = map["vars"]?.let {
                                        try {
                                                // The vars value is URL-encoded JSON, so it is
                                                // decoded before Gson reads it; if parsing fails,
                                                // vars is null and every lazy lookup above yields
                                                // null or false.
                                                val notificationVars = gson.fromJson<Map<String, String>>(Uri.decode(it), object : TypeToken<Map<String, String>>() {}.type)
                                                return@let notificationVars
                                        } catch (e: Exception) {
                                                FirebaseCrashlytics.getInstance().recordException(e)
                                                return@let null
                                        }
                                }
                                val action: NotificationAction? = map["action"]?.let {
                                        try {
                                                // Any exception while parsing the action is
                                                // recorded, and the constructor call then
                                                // substitutes NotificationAction.Unknown.
                                                return@let gson.fromJson<NotificationAction>(it, object : TypeToken<NotificationAction>() {}.type)
                                        } catch (e: Exception) {
                                                FirebaseCrashlytics.getInstance().recordException(e)
                                                return@let null
                                        }
                                }
                                val type: NotificationActionType? = map["type"]?.let {
                                        try {
                                                // Same pattern as action: a failure here leads to
                                                // NotificationActionType.Unknown instead of dropping
                                                // the notification.
                                                return@let gson.fromJson<NotificationActionType>(it, object : TypeToken<NotificationActionType>() {}.type)
                                        } catch (e: Exception) {
                                                FirebaseCrashlytics.getInstance().recordException(e)
                                                return@let null
                                        }
                                }
                                // A missing or non-numeric "time" falls back to the current time
                                // in milliseconds; a missing or non-numeric receiver or sender id
                                // becomes null.
                                notificationAction2Data = PushNotificationModel(
                                        map["nid"] ?: map["id"],
                                        map["id"],
                                        map["body"],
                                        action ?: NotificationAction.Unknown,
                                        type ?: NotificationActionType.Unknown,
                                        map["title"],
                                        map["fullUrl"],
                                        map["url"],
                                        map["receiver_id"]?.toLongOrNull(),
                                        map["sender_id"]?.toLongOrNull(),
                                        map["uuid"],
                                        map["time"]?.toLongOrNull() ?: System.currentTimeMillis(),
                                        vars
                                )
                        } catch (e: Exception) {
                                // Reaching this catch leaves the result null, so callers must
                                // handle a null model.
                                Log.e("PushNotificationModel", "json error", e)
                                FirebaseCrashlytics.getInstance().recordException(e)
                        }

                        return notificationAction2Data
                }

        }
}
