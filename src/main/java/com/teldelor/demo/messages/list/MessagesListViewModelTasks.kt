package com.teldelor.demo.messages.list

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.MessageOwner
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Failures in the view model's IO and Default work are logged and reported instead of crashing. */
internal fun createErrorHandler(key: CoroutineExceptionHandler.Key, model: MessagesListViewModel): CoroutineExceptionHandler =
    CoroutineExceptionHandler { context, exception ->
        Log.e(MessagesListViewModel.TAG, "coroutine ${context[key]}: $model", exception)
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

/** Reads the user's role and the participants from the card, then follows the stored card and the colours. */
internal suspend fun initChat(chatCardSource: ChatGroupCardHelper, model: MessagesListViewModel) = coroutineScope {
    val account = chatCardSource.accountInfo?.firstOrNull { it.id == AppDelegate.instance.userId }
    model.userChatRole = account?.role ?: ChatAccountRole.User
    model._isReadOnly.value = account?.ro ?: false
    model._chatCountParticipants.value = chatCardSource.accountInfo?.size ?: 0

    ++model.progress
    AppDelegate.instance.dbRepository?.chatCard(chatCardSource.chat.id)
        ?.flowOn(Dispatchers.IO + model.errorHandler)
        ?.onEach { item ->
            if (item == null) {
                // A chat still being created has no stored card yet.
                if (!model.chatCard.value.chat.isCreated) {
                    model._finishAfterDeleteChat.value = SingleEventInfo(true)
                }
                return@onEach
            }
            model.userChatRole = item.accountInfo?.firstOrNull { it.id == AppDelegate.instance.userId }?.role ?: ChatAccountRole.User
            model.chatName = item.chat.name ?: ""
            model._chatCountParticipants.value = item.accountInfo?.size ?: 0
            model._chatCard.value = item
            item.account?.let { model._account.value = it }
            model.obtainMessages(item)
        }
        ?.launchIn(this)

    AppDelegate.instance.colorTimeSignature.onEach { model.updateColors(it) }.launchIn(this)
}

/** Closes the message menu when its message is gone, then rebuilds the list. */
internal suspend fun messagesTransform(messages: List<MessageOwner>, model: MessagesListViewModel) {
    model.messageOnAction?.let { onAction ->
        val exists = withContext(model.contextDefault) { messages.any { it.message == onAction } }
        if (!exists) {
            model._hideMessagePopupMenu.value = SingleEventInfo(true)
        }
    }
    model.updateMessages(messages)
}

/** Reports the unread incoming messages between [first] and [last] as read. */
internal suspend fun updateReadStatus(first: Int, list: List<MessageGroupWrapper>, last: Int, model: MessagesListViewModel) = coroutineScope {
    if (first !in list.indices || last !in list.indices) return@coroutineScope
    val messages = withContext(model.contextDefault) {
        list.slice(first..last).mapNotNull { wrapper ->
            (wrapper as? MessageGroupWrapper.MessageIncome)?.message?.takeIf { !it.isRead }
        }
    }
    launch {
        messages.forEach { message ->
            AppDelegate.instance.sendAnalytics(AnalyticSourceData(AnalyticAction.View, AnalyticObjectType.Message, message.uuid))
        }
    }
    AppDelegate.instance.socketService?.updateReadStatus(AppDelegate.instance.userId, messages, true)
}

/**
 * Groups the messages by day (a divider each), then by minute and by sender; only the last
 * message of a group carries the time and, in group chats, only the first incoming one the owner.
 */
internal fun prepareMessagesOnDefault(list: List<MessageOwner>, model: MessagesListViewModel): List<MessageGroupWrapper> {
    val result = ArrayList<MessageGroupWrapper>()
    val colorTime = model.colorsTime
    val userId = AppDelegate.instance.userId
    val isGroup = model.chatCard.value.chat.isGroup
    var lastDate: ZonedDateTime? = null
    var i = 0
    while (i <= list.lastIndex) {
        val item = list[i]
        val messageDate = item.message.createtime ?: ZonedDateTime.now()
        val day = messageDate.truncatedTo(ChronoUnit.DAYS)
        if (day != lastDate) {
            result.add(MessageGroupWrapper.DateDivider(day))
        }
        lastDate = day
        if (item.message.isSystem) {
            result.add(MessageGroupWrapper.MessageSystem(item.message, colorTime))
            i++
            continue
        }
        val messageTime = messageDate.truncatedTo(ChronoUnit.MINUTES)
        val ownerId = item.message.ownerIdLong
        val direction = item.message.direction
        val group = arrayListOf(item)
        i++
        while (i <= list.lastIndex) {
            val next = list[i].message
            if (next.isSystem || next.createtime?.truncatedTo(ChronoUnit.MINUTES) != messageTime ||
                isGroup && next.ownerIdLong != ownerId || !isGroup && next.direction != direction) break
            group.add(list[i])
            i++
        }
        val last = group.lastIndex
        if (isGroup && ownerId != null && ownerId == userId || !isGroup && direction == ChatMessageDirection.Out) {
            group.forEachIndexed { idx, owner ->
                result.add(MessageGroupWrapper.MessageOut(owner.message, if (idx == last) messageTime else null, colorTime))
            }
        } else {
            group.forEachIndexed { idx, owner ->
                result.add(MessageGroupWrapper.MessageIncome(
                    if (idx == 0 && isGroup) item.account else null, owner.message, if (idx == last) messageTime else null, colorTime))
            }
        }
    }
    return result
}

/** Chat messages carry no countdown; nothing to update. */
internal fun updateCountdownTimerTask() {}

/** Rebuilds the shown list from [dbList], or from the last list when null; a new first message asks for a scroll to it. */
internal suspend fun updateMessagesTask(dbList: List<MessageOwner>?, model: MessagesListViewModel) {
    dbList?.let { model.messagesSource = it }
    val source = model.messagesSource ?: return
    val list = model.controlledRunner.cancelPreviousThenRun {
        val first = source.firstOrNull()?.message?.uuid
        if (model.lastMessageUUID != first) {
            model.lastMessageUUID = first
            model.indexToLastScroll = SingleEventInfo(0)
        }
        model.prepareMessages(source)
    }
    model._messages.value = list
    model.updateCountdownTimer()
    --model.progress
}
