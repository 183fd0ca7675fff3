/*
 * Turns push payloads, synchronised notification records and chat messages into Android system
 * notifications, and switches Firebase Cloud Messaging auto-initialisation on or off. Most entry
 * points build a LaunchActivity intent for the notification kind and pass it to showFromTaskStack,
 * which wraps it in a back-stack PendingIntent for createNotification; showSystem builds its
 * PendingIntent directly instead. createNotification checks on a background coroutine that
 * notifications and the action type's channel are allowed, creates the channel, and posts under
 * the given id with a dismissal broadcast attached. For pushes, show(model) first stores a local
 * notification row when none matches, then dispatches by action type.
 */
package com.teldelor.demo.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.notification.model.NotificationShowInterface
import com.teldelor.demo.notification.model.PushNotificationModel
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.repository.DbNotificationRepository
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.libraries.utils.extension.getStringOrNull
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
object FCMHandler {

    private const val TAG = "FCMHandler"

    /**
     * Turns Firebase Messaging auto-initialisation back on; it is the counterpart of disableFCM.
     */
    fun enableFCM() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }

    /**
     * Auto-init is switched off before the token is deleted, so the deletion is not followed by
     * automatic re-initialisation. The deletion runs on its own thread so the caller returns at
     * once; an IOException there is logged and reported to Crashlytics, not rethrown.
     */
    fun disableFCM() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = false
        Thread {
            try {
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e(TAG, "", e)
            }
        }.start()
    }

    /**
     * The title is message_from_format filled with the person's name, and the body is the
     * HTML-decoded message text, or null when the message has none. The notification is posted
     * under cId with a null uuid, while the launch intent carries notificationId 0 plus the
     * message uuid, event and chat message id.
     */
    fun showChatMessageNotification(
        context: Context,
        cId: Int,
        message: UserChatMessageEntity,
        eventId: Long,
        person: String,
    ) {
        val text =
            String.format(context.resources.getString(R.string.message_from_format), person)
        showFromTaskStack(
            context, cId,
            null, NotificationActionType.Message, text, message.message?.fromHtml()?.toString(),
            R.mipmap.ic_launcher,
            LaunchActivity.intentForNotification(
                context,
                notificationId = 0,
                uuid = message.uuid,
                eventId = eventId,
                chatMessageId = message.id
            )
        )
    }

    /**
     * Cancels the id equal to the message uuid's hash code, so this only removes a notification
     * that was posted with that hash as its id.
     */
    fun cancelMessageNotification(context: Context, message: UserChatMessageEntity) {
        clearNotification(context, message.uuid.hashCode())
    }

    /**
     * Each call starts a new MainScope coroutine and returns at once; nothing keeps or cancels
     * that scope. The local database is searched by id first, when the id is not negative, then by
     * uuid. For example, id -1 with uuid "abc" skips the id lookup and uses only the uuid. When
     * neither finds a row, the push is stored as a new entity before it is displayed.
     */
    fun show(model: PushNotificationModel, context: Context) {
        MainScope().launch {
            Log.d(TAG, "show(model: $model, context: $context)")
            val actionType = model.actionType
            val eventId = model.receiver
            Log.d(TAG, "actionType: $actionType, receiver: $eventId)")
            val database = EPApplication.epApp.prepareAppDelegate()
            try {
                val repo = DbNotificationRepository(database.dbRoom)
                val entity = withContext(Dispatchers.IO) {
                    if (model.id >= 0) {
                        // return@withContext ends the IO block early with the row found by id; on
                        // a miss it falls through to the uuid lookup, and a null uuid makes the
                        // block yield null.
                        repo.notificationById(model.id)?.let { return@withContext it }
                    }
                    model.uuid?.let { return@withContext repo.notificationByUUID(it) }
                }
                // Inserting only when no row matched keeps a repeated push with the same id or
                // uuid from adding a duplicate row.
                if (entity == null) {
                    val newEntity = UserNotificationEntity(model)
                    Log.d(TAG, "entity: $newEntity")
                    withContext(Dispatchers.IO) {
                        repo.insert(newEntity)
                    }
                }
            } catch (e: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e(TAG, "show(model: PushNotificationModel, context: Context)", e)
            }
            // A System push with a non-empty actionUrl opens the link, otherwise the notifications
            // menu; a null action type shows nothing, though the row was already stored above.
            when (actionType) {
                NotificationActionType.Message -> showForMessage(context, model)
                NotificationActionType.Meeting -> showForMeeting(context, model)
                NotificationActionType.Favorite -> showForPerson(context, model)
                NotificationActionType.System -> {
                    if (model.actionUrl.isNullOrEmpty()) {
                        showSystem(context, model)
                    } else {
                        showForLink(
                            context,
                            cId = model.id,
                            uuid = model.uuid,
                            title = model.title,
                            body = model.body,
                            actionType = model.actionType,
                            actionUrl = model.actionUrl,
                            statListId = model.statListId
                        )
                    }
                }

                NotificationActionType.Rating -> showForRating(context, model)
                NotificationActionType.Session -> showForSession(context, model)
                NotificationActionType.Unknown -> showForNothing(context, model)
                null -> Unit
            }
        }
    }

    /**
     * Chat variant: the intent's uuid is cId as text rather than the uuid parameter, which is used
     * only for the dismissal intent.
     */
    fun show(
        context: Context, cId: Int, uuid: String?, actionType: NotificationActionType,
        title: String?, body: String?, eventId: Long, message: UserChatMessageEntity
    ) {
        showFromTaskStack(
            context = context,
            id = cId,
            uuid = uuid,
            actionType = actionType,
            title = title,
            body = body,
            smallIcon = R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context = context,
                notificationId = cId,
                uuid = cId.toString(),
                eventId = eventId,
                chatMessageId = message.id,
            )
        )
    }

    /**
     * Meeting variant: notificationId supplies both the intent's uuid text and its meetingId,
     * while cId is the id the notification is posted under and replaces.
     */
    fun show(
        context: Context, notificationId: Long, uuid: String?, cId: Int, actionType: NotificationActionType,
        title: String?, body: String?, eventId: Long

    ) {
        showFromTaskStack(
            context = context,
            id = cId,
            uuid = uuid,
            actionType = actionType,
            title = title,
            body = body,
            smallIcon = R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context = context,
                notificationId = cId,
                uuid = notificationId.toString(),
                eventId = eventId,
                meetingId = notificationId
            )
        )
    }

    /**
     * Profile variant: the launch intent carries the given account as the profile to open; the
     * intent's uuid is cId as text.
     */
    fun show(
        context: Context, cId: Int, uuid: String?, actionType: NotificationActionType,
        title: String?, body: String?, eventId: Long, person: AccountEntity
    ) {
        showFromTaskStack(
            context = context,
            id = cId,
            uuid = uuid,
            actionType = actionType,
            title = title,
            body = body,
            smallIcon = R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context = context,
                notificationId = cId,
                uuid = cId.toString(),
                eventId = eventId,
                profile = person
            )
        )
    }

    /**
     * Nothing is written to the database here; each record is only displayed. The title is
     * resolved through getStringOrNull with "notification_" plus the stored title, for example key
     * "notification_new_message" for title "new_message", falling back to "Notification" when that
     * yields null. The function is suspend because several of the per-type helpers it calls are.
     */
    suspend fun showNotificationsFromSynchronisation(
        context: Context,
        items: List<UserNotificationEntity>,
    ) {
        items.forEach { notification ->
            Log.d(TAG, "showNotificationsFromSynchronisation# $notification")
            val stub = "Notification"
            val titleKey = "notification_" + notification.title
            val title = context.getStringOrNull(titleKey) ?: stub
            // The copy carries the resolved title into the per-type helpers; the link branch below
            // passes that title explicitly instead.
            val mutated = notification.copy(title = title)
            when (notification.actionType?.also { Log.d(TAG, "show $it notification from synchronization") }) {
                NotificationActionType.Message -> showForMessage(
                    context,
                    mutated
                )

                NotificationActionType.Meeting -> showForMeeting(context, mutated)
                NotificationActionType.Favorite -> showForPerson(context, mutated)
                NotificationActionType.System -> {
                    if (notification.actionUrl.isNullOrEmpty()) {
                        showSystem(context, mutated)
                    } else {
                        showForLink(
                            context,
                            cId = notification.id,
                            uuid = notification.uuid,
                            title = title,
                            body = notification.body,
                            actionType = notification.actionType,
                            actionUrl = notification.actionUrl,
                            statListId = notification.statListId
                        )
                    }
                }

                NotificationActionType.Rating -> showForRating(context, mutated)
                NotificationActionType.Session -> showForSession(context, mutated)
                NotificationActionType.Unknown -> showForNothing(context, mutated)
                null -> Unit
            }
        }
    }

    /**
     * actionType!! throws when it is null; both calls in this object pass a System action type. A
     * null uuid becomes an empty string in the link intent but stays null for the dismissal
     * intent.
     */
    internal fun showForLink(
        context: Context,
        cId: Int,
        uuid: String?,
        title: String?,
        body: String?,
        actionType: NotificationActionType?,
        actionUrl: String?,
        statListId: Int?
    ) {
        showFromTaskStack(
            context = context,
            id = cId,
            uuid = uuid,
            actionType = actionType!!,
            title = title,
            body = body,
            smallIcon = R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotificationLink(
                context = context,
                cId,
                uuid = uuid ?: "", actionUrl, statListId
            )
        )
    }

    /**
     * Cancellation runs in a fresh coroutine on the Default dispatcher, so this returns before the
     * notification is actually removed.
     */
    fun clearNotification(context: Context, id: Int) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            NotificationManagerCompat.from(context).cancel(id)
        }
    }

    fun clearAllNotifications(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }

    /**
     * sId is the posted id, so posting again with an id that is already showing replaces that
     * notification. When checkNotificationEnabled fails, no channel is created and nothing is
     * posted. The event and user values taken from the prepared database go into the dismissal
     * intent handed to NotificationBroadcastReceiver.
     */
    private fun createNotification(
        context: Context, sId: Int, uuid: String?, actionType: NotificationActionType,
        title: String?, body: String?,
        destination: PendingIntent, @DrawableRes smallIcon: Int
    ) {
        Log.d(TAG, "show notification: $title, $body")
        val notificationId = sId

        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            val database = EPApplication.epApp.prepareAppDelegate()
            if (checkNotificationEnabled(context, actionType.channelId)) {
                // The channel is created before building because on Android O and later a
                // notification posted to a channel that does not exist is not shown.
                actionType.createNotificationChannel(context)
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // The large icon is set only when the launcher drawable is a BitmapDrawable; any
                // other drawable type, such as an adaptive icon, casts to null and leaves no large
                // icon.
                val builder = NotificationCompat.Builder(context, actionType.channelId)
                    .setSmallIcon(smallIcon)
                    .setLargeIcon((ContextCompat.getDrawable(context, R.mipmap.ic_launcher) as? BitmapDrawable)?.bitmap)
                    .setSound(defaultSoundUri)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setContentIntent(destination)
                    .setDeleteIntent(
                        NotificationBroadcastReceiver.onDismissIntent(
                            context,
                            id = notificationId,
                            eventId = database.dbRoom.event,
                            userId = database.dbRoom.user,
                            uuid = uuid
                        )
                    )
                title?.let { builder.setContentTitle(it) }
                // The body is HTML-decoded twice: once for the collapsed text and once for the
                // expanded big-text style.
                body?.let {
                    builder.setContentText(it.fromHtml())
                    builder.setStyle(NotificationCompat.BigTextStyle().bigText(it.fromHtml()))
                }
                val notification = builder.build()
                Log.d(TAG, "notification: $notification")
                NotificationManagerCompat.from(context).notify(notificationId, notification)
            }
        }
    }

    /**
     * Below Android O this does nothing, since channels do not exist there. Creating a channel
     * with an id that already exists does not create a second one.
     */
    fun createNotificationChannel(
        context: Context, notificationChannelImportance: Int,
        isShowBadge: Boolean, name: String, channelId: String,
        description: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, name, notificationChannelImportance)
            notificationChannel.description = description
            notificationChannel.setShowBadge(isShowBadge)
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Returns false when the app's notifications are off, when the channel's importance is
     * IMPORTANCE_NONE, or, from Android P, when the channel's group is blocked. A channel that
     * does not exist yet counts as enabled, which matters because createNotification runs this
     * check before it creates the channel; without that, a channel's first notification would
     * never be posted.
     */
    fun checkNotificationEnabled(context: Context, channelId: String): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
                ?: return true
            Log.d(TAG, "notifications channel: $notificationChannel")
            val notificationImportance = notificationChannel.importance
            if (notificationImportance == NotificationManager.IMPORTANCE_NONE) {
                return false
            }
            Log.d(TAG, "notifications importance: $notificationImportance")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val channelGroup = notificationChannel.group?.let {
                    notificationManager.getNotificationChannelGroup(it)
                }
                if (channelGroup != null && channelGroup.isBlocked) {
                    Log.d(TAG, "channelGroup.isBlocked: ${channelGroup.isBlocked}")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Fallback for the Unknown type: the launch intent carries only the notification id and event,
     * with no message, meeting, profile or session target. A missing receiver becomes event 0.
     */
    private fun showForNothing(context: Context, model: NotificationShowInterface) {
        showFromTaskStack(
            context = context,
            id = model.id,
            uuid = model.uuid,
            actionType = model.actionType ?: NotificationActionType.Unknown,
            title = model.title,
            body = model.body,
            smallIcon = R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context = context,
                notificationId = model.id,
                uuid = model.id.toString(),
                eventId = model.receiver ?: 0,
            )
        )
    }

    /**
     * info is parsed as the chat message id: "42" gives 42, while "abc" or a null info gives null.
     * A missing action type is shown on the Unknown channel.
     */
    private fun showForMessage(
        context: Context,
        model: NotificationShowInterface,
        db: DbNotificationRepository? = null
    ) {
        showFromTaskStack(
            context = context,
            id = model.id,
            uuid = model.uuid,
            actionType = model.actionType ?: NotificationActionType.Unknown,
            title = model.title,
            body = model.body,
            smallIcon = R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context = context,
                notificationId = model.id,
                uuid = model.id.toString(),
                eventId = model.receiver ?: 0,
                chatMessageId = model.info?.toLongOrNull()
            )
        )
    }

    /**
     * info is parsed as the meeting id in the same way as in showForMessage; a missing action type
     * falls back to Meeting.
     */
    private suspend fun showForMeeting(
        context: Context,
        model: NotificationShowInterface,
        db: DbNotificationRepository? = null
    ) {
        Log.d(TAG, "meeting: $model")
        showFromTaskStack(
            context = context,
            id = model.id,
            uuid = model.uuid,
            actionType = model.actionType ?: NotificationActionType.Meeting,
            title = model.title,
            body = model.body,
            smallIcon = R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context = context,
                notificationId = model.id,
                uuid = model.id.toString(),
                eventId = model.receiver ?: 0,
                meetingId = model.info?.toLongOrNull(),
            )
        )
    }

    /**
     * info is read as an account id. When db returns an account, that account is used; when db is
     * null or finds nothing, a new AccountEntity holding only the id is passed. A null or
     * non-numeric info leaves the profile null.
     */
    private suspend fun showForPerson(
        context: Context,
        model: NotificationShowInterface,
        db: DbNotificationRepository? = null
    ) {
        val person = model.info?.toLongOrNull()?.let {
            val dbPerson = withContext(Dispatchers.IO) { db?.getAccount(it) }
            if (dbPerson != null) return@let dbPerson
            return@let AccountEntity(it)
        }
        showFromTaskStack(
            context = context,
            id = model.id,
            uuid = model.uuid,
            actionType = model.actionType ?: NotificationActionType.Favorite,
            title = model.title,
            body = model.body,
            smallIcon = R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context = context,
                notificationId = model.id,
                uuid = model.id.toString(),
                eventId = model.receiver ?: 0,
                profile = person
            )
        )
    }

    /**
     * info becomes meetingIdRating, so the launch intent targets a meeting rating rather than the
     * meeting itself.
     */
    private fun showForRating(context: Context, model: NotificationShowInterface) {
        showFromTaskStack(
            context = context,
            id = model.id,
            uuid = model.uuid,
            actionType = model.actionType ?: NotificationActionType.Rating,
            title = model.title,
            body = model.body,
            smallIcon = R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context = context,
                notificationId = model.id,
                uuid = model.id.toString(),
                eventId = model.receiver ?: 0,
                meetingIdRating = model.info?.toLongOrNull(),
            )
        )
    }

    /**
     * info becomes the session id; a missing action type falls back to Session.
     */
    private suspend fun showForSession(
        context: Context,
        model: NotificationShowInterface,
        db: DbNotificationRepository? = null
    ) {
        Log.d(TAG, "Session: $model")
        showFromTaskStack(
            context = context,
            id = model.id,
            uuid = model.uuid,
            actionType = model.actionType ?: NotificationActionType.Session,
            title = model.title,
            body = model.body,
            smallIcon = R.mipmap.ic_launcher,
            parentIntent = LaunchActivity.intentForNotification(
                context = context,
                notificationId = model.id,
                uuid = model.id.toString(),
                eventId = model.receiver ?: 0,
                sessionId = model.info?.toLongOrNull(),
            )
        )
    }

    /**
     * Opens the notifications menu screen directly, without a TaskStackBuilder back stack, and
     * passes the receiver as eventId even when it is null.
     */
    private fun showSystem(context: Context, model: NotificationShowInterface) {
        Log.d(TAG, "show system notification ${model.id} from push")
        val notificationIntent = LaunchActivity.intentForNotificationMenu(
            context,
            uuid = model.uuid,
            eventId = model.receiver,
            type = ApplicationMenuType.Notifications,
        )
        // FLAG_IMMUTABLE is added from API 23, where it first exists; Android 12 and later reject
        // a PendingIntent that declares no mutability flag.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        val destinationIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, notificationIntent, pendingFlags)

        createNotification(
            context = context,
            sId = model.id,
            uuid = model.uuid,
            actionType = model.actionType ?: NotificationActionType.System,
            title = model.title,
            body = model.body,
            destination = destinationIntent,
            smallIcon = R.mipmap.ic_launcher
        )
    }

    /**
     * Public entry point that the per-type helpers and the overloads above all funnel into.
     */
    fun showFromTaskStack(
        context: Context,
        id: Int,
        uuid: String?,
        actionType: NotificationActionType,
        title: String?,
        body: String?,
        @DrawableRes smallIcon: Int,
        parentIntent: Intent
    ) {
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        // addParentStack puts the parent activities declared for LaunchActivity in the manifest
        // ahead of parentIntent, so pressing back from the opened screen follows that chain.
        // getPendingIntent can return null, in which case no notification is shown.
        val destinationIntent = TaskStackBuilder.create(context)
            .addParentStack(LaunchActivity::class.java).addNextIntent(parentIntent)
            .getPendingIntent(0, pendingFlags)
        destinationIntent?.let {
            createNotification(
                context = context, sId = id, uuid = uuid, actionType = actionType,
                title = title, body = body, destination = it, smallIcon,
            )
        }
    }

}
