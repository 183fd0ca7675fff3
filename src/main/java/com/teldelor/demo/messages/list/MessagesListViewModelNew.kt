/*
 * Drives a chat screen: it loads the chat card and its messages from the database repository,
 * turns the raw message list into dated, grouped rows for display, and forwards user actions such
 * as sending, deleting, leaving and renaming to the socket service. Data moves in one chain. The
 * init block collects the chat card flow, and each card emission restarts the message collection
 * in obtainMessages. Each message list goes through updateMessages into prepareMessages and ends
 * up in the messages LiveData. A shared progress counter keeps the spinner on until the first
 * prepared list arrives. A color timestamp causes the cached list to be rebuilt whenever a newer
 * color signature is published.
 */
package com.teldelor.demo.messages.list

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.BR
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.MessageOwner
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import com.teldelor.libraries.utils.ControlledRunner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Exposes state both as StateFlow or LiveData and as data-binding properties, and fires one-shot
 * events through SingleEventInfo wrappers.
 */
class MessagesListViewModelNew(chatCardSource: ChatGroupCardHelper) : ObservableViewModel(), ChatViewModelInterface {
    /**
     * Starts with the card passed in and is replaced by every non-null card the repository emits.
     */
    private val _chatCard = MutableStateFlow(chatCardSource)
    val chatCard = _chatCard.asStateFlow()

    private val _chatCountParticipants = MutableStateFlow(0)
    override val chatCountParticipants = _chatCountParticipants.asLiveData()

    private val _chatName = MutableStateFlow(chatCardSource.chat.name ?: "")

    private val _messageTextLiveData = MutableLiveData<String>()

    /**
     * The message currently targeted by a reply or popup menu. If a new list no longer contains
     * it, the popup is told to hide.
     */
    private var messageOnAction: UserChatMessageEntity? = null

    /**
     * The uuid of the first source message seen last time. When it changes, a scroll to index 0 is
     * requested.
     */
    private var lastMessageUUID: String? = null

    // UI changing parameters
    override var chatName: String
        get() = _chatName.value
        set(value) {
            // Binding is notified only on a real change, so echoing the same value back from the
            // view does not cause another rebind.
            if (_chatName.value != value) {
                _chatName.value = value
                notifyPropertyChanged(BR.chatName)
            }
        }
    override var messageText: String?
        get() = _messageTextLiveData.value
        set(value) {
            if (_messageTextLiveData.value != value) {
                // Null is stored as an empty string. After messageText = null the getter returns
                // "", and it returns null only before the first assignment.
                _messageTextLiveData.value = value?.let { value } ?: ""
                notifyPropertyChanged(BR.messageText)
            }
        }

    /**
     * Computed once from the initial card and not updated when later card emissions arrive.
     */
    override val isSingleChat = !chatCard.value.chat.isGroup

    /**
     * Read-only until the init coroutine reads the current user's ro flag. If that user is missing
     * from accountInfo, the flag becomes false.
     */
    private val _isReadOnly = MutableStateFlow(true)
    override val readOnly = _isReadOnly.asLiveData()

    private val _account = MutableStateFlow<AccountEntity?>(null)
    val account = _account.asStateFlow()

    private val _messageSendProgress = MutableStateFlow(false)
    val messageSendProgress = _messageSendProgress.asLiveData()

    private val _messages = MutableLiveData<List<MessageGroupWrapper>>()
    val messages: LiveData<List<MessageGroupWrapper>> = _messages
    /**
     * The last list received from the repository. It is kept so that a color refresh can call
     * updateMessages() without arguments and rebuild the rows.
     */
    private var messagesSource: List<MessageOwner>? = null

    private val _errorMessage = MutableLiveData<SingleEventInfo<Int>>()
    val errorMessage: LiveData<SingleEventInfo<Int>> = _errorMessage

    private val _finishAfterDeleteChat = MutableLiveData<SingleEventInfo<Boolean>>()
    val finishAfterDeleteChat: LiveData<SingleEventInfo<Boolean>> = _finishAfterDeleteChat

    private val _participantsFragmentVisible = MutableStateFlow(false)
    val participantsFragmentVisible = _participantsFragmentVisible.asStateFlow()

    private val _isEditChatTitle = MutableStateFlow(false)
    val isEditChatTitle = _isEditChatTitle.asStateFlow()

    private val _hideMessagePopupMenu = MutableLiveData<SingleEventInfo<Boolean>>()
    val hideMessagePopupMenu: LiveData<SingleEventInfo<Boolean>> = _hideMessagePopupMenu

    /**
     * The color signature timestamp stamped into every row wrapper. It starts at construction
     * time, so only later signatures are applied.
     */
    private var colorsTime = System.currentTimeMillis()
    // scroll to last message if need
    // SingleEventInfo.data == index of  scroll message
    var indexToLastScroll: SingleEventInfo<Int>? = null
        private set
    private val inProgressData = MutableStateFlow(false)
    val inProgress = inProgressData.asStateFlow()
    /**
     * A count of pending loads; it drives inProgress, which is true while the count is above zero.
     */
    private var progress = 0

    private var newMessageUuid: String? = null
    var userChatRole: ChatAccountRole = ChatAccountRole.User
        private set
    private val controlledRunner = ControlledRunner<List<MessageGroupWrapper>>()
    /**
     * Kept so that obtainMessages can cancel the previous collection, which leaves only one chat's
     * message flow being collected at a time.
     */
    private var messagesJob: Job? = null

    /**
     * Logs coroutine failures and records them in Crashlytics. It is attached to both background
     * contexts below.
     */
    private val errorHandler = CoroutineExceptionHandler { context, exception ->
        Log.e(javaClass.simpleName, "coroutine: $context", exception)
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    private val contextIO = Dispatchers.IO + errorHandler
    private val contextDefault = Dispatchers.Default + errorHandler

    /**
     * May be null; in that case the safe-call chains skip collection entirely and nothing loads.
     */
    private val repository
        get() = AppDelegate.instance.dbRepository

    companion object {
        private val TAG = MessagesListViewModelNew::class.java.simpleName
    }

    init {
        // Role, read-only flag and participant count are first taken from the card passed in, so
        // the UI has them before the repository emits anything.
        viewModelScope.launch {
            notifyPropertyChanged(BR.chatName)
            val account = chatCardSource.accountInfo?.firstOrNull { it.id == AppDelegate.instance.userId }
            userChatRole = account?.role ?: ChatAccountRole.User
            _isReadOnly.value = account?.ro ?: false
            _chatCountParticipants.value = chatCardSource.accountInfo?.size ?: 0

            // Raised before collection starts and lowered again when updateMessages finishes
            // preparing a list.
            setProgress(progress + 1)
            repository?.chatCard(chatCardSource.chat.id)
                ?.flowOn(contextIO)
                ?.onEach { item ->
                    if (item == null) {
                        // A null card is treated as the chat disappearing. The screen is closed
                        // only when the current card's chat.isCreated is false; otherwise the
                        // emission is ignored.
                        if (!_chatCard.value.chat.isCreated) {
                            _finishAfterDeleteChat.value = SingleEventInfo(true)
                        }
                        return@onEach
                    }
                    userChatRole = item.accountInfo?.firstOrNull { it.id == AppDelegate.instance.userId }?.role ?: ChatAccountRole.User
                    chatName = item.chat.name ?: ""
                    _chatCountParticipants.value = item.accountInfo?.size ?: 0
                    _chatCard.value = item
                    // The account is only replaced when the emission carries one, so a card
                    // without an account keeps the previous value.
                    item.account?.let { _account.value = it.account }
                    // Called on every card emission, so any card change restarts the message
                    // query.
                    obtainMessages(item)
                }
                ?.launchIn(this)

            // Collected in the same scope as the card flow, so both collections stop when the view
            // model is cleared.
            AppDelegate.instance.colorTimeSignature.onEach { newColorsTime ->
                updateColors(newColorsTime)
            }.launchIn(this)
        }
    }

    private fun setProgress(value: Int) {
        // Negative values are ignored, so the counter never goes below zero. For example, init
        // sets it to 1, the first prepared list lowers it to 0, and later updates try -1, which is
        // rejected, so it stays 0.
        if (value >= 0) {
            progress = value
        }
        Log.i(TAG, "progress: $progress")
        inProgressData.value = progress > 0
    }

    /**
     * first and last are indices into the displayed row list, which includes date dividers and
     * outgoing rows. Only unread incoming messages in that range are reported.
     */
    fun updateReadMessageStatus(first: Int, last: Int) {
        Log.i(TAG, "updateReadMessageStatus(first: $first, last: $last)")
        _messages.value?.let { list ->
            viewModelScope.launch {
                // Both bounds are checked against the list snapshot captured above. If first >
                // last, slice gets an empty range and nothing is collected.
                if (first !in list.indices || last !in list.indices) {
                    return@launch
                }
                // unread incoming messages in the visible range
                val messages = withContext(contextDefault) {
                    // For example, with 5 rows, first = 1 and last = 3 examine rows 1, 2 and 3 and
                    // keep only the unread MessageIncome entries among them.
                    list.slice(first..last).mapNotNull { wrapper ->
                        (wrapper as? MessageGroupWrapper.MessageIncome)?.message?.takeIf { !it.isRead }
                    }
                }
                // Analytics run in a child coroutine, so the read-status update below is not held
                // back by them.
                launch {
                    messages.forEach { message ->
                        AppDelegate.instance.sendAnalytics(
                            AnalyticSourceData(AnalyticAction.View, AnalyticObjectType.Message, message.uuid))
                    }
                }
                Log.i(TAG, "updateReadMessageStatus->messages: ${messages.size}")
                // Called even when the filtered list is empty.
                AppDelegate.instance.socketService?.updateReadStatus(AppDelegate.instance.userId, messages, true)
            }
        }
    }

    private fun obtainMessages(data: ChatGroupCardHelper) {
        messagesJob?.cancel()
        messagesJob = viewModelScope.launch {
            repository?.messagesForChat(data.chat.id)
                ?.flowOn(Dispatchers.IO)
                ?.onEach { messages ->
                    // if reply is active
                    messageOnAction?.let { msgOnAction ->
                        // check message exists in list
                        withContext(contextDefault) {
                            // Matches by entity equality against the message the reply or popup
                            // targets.
                            messages.any { mi ->
                                mi.message == msgOnAction
                            }
                        }.let { result ->
                            if (!result) {
                                // For example, if the targeted message was deleted, the popup menu
                                // receives a hide event.
                                viewModelScope.launch {
                                    _hideMessagePopupMenu.value = SingleEventInfo(true)
                                }
                            }
                        }
                    }
                    updateMessages(messages)
                }
                ?.launchIn(this)
        }
    }

    /**
     * Makes one pass over the source list. It emits a date divider whenever the day changes, emits
     * system messages as single rows, and gathers consecutive messages into groups. A group breaks
     * when the minute changes, or when the owner changes in a group chat, or when the direction
     * changes in a single chat.
     */
    private suspend fun prepareMessages(list: List<MessageOwner>): List<MessageGroupWrapper> {
        return withContext(contextDefault) {
            val result = ArrayList<MessageGroupWrapper>()
            val colorTime = colorsTime
            val userId = AppDelegate.instance.userId
            val isGroup = chatCard.value.chat.isGroup
            val groupMessages = ArrayList<MessageOwner>()
            var lastMessageDate: ZonedDateTime? = null
            var i = 0
            while (i <= list.lastIndex) {
                val item = list[i]
                // A message without a creation time is placed at the current moment.
                val messageDate = item.message.createtime ?: ZonedDateTime.now()
                // A divider is added whenever the message's day differs from the previous item's,
                // so messages on 3 March share one divider and one on 4 March gets a new one.
                val currentMessageDate = messageDate.truncatedTo(ChronoUnit.DAYS)
                val lastDate = lastMessageDate?.truncatedTo(ChronoUnit.DAYS)
                if (currentMessageDate != lastDate) {
                    // The first item always gets a divider, because lastDate starts as null.
                    result.add(MessageGroupWrapper.DateDivider(currentMessageDate))
                }
                lastMessageDate = currentMessageDate

                // System messages are never grouped, but they still count toward the day divider
                // above.
                if (item.message.isSystem) {
                    result.add(MessageGroupWrapper.MessageSystem(item.message, colorTime))
                    i++
                    continue
                }
                // all messages in group has same date (by minute)
                val messageTime = messageDate.truncatedTo(ChronoUnit.MINUTES)

                val ownerId = item.message.ownerIdLong
                val ownerAccount = item.account
                val messageDirection = item.message.direction
                // The buffer is reused for each group. This is safe because mapIndexed below
                // copies its contents into new wrappers.
                groupMessages.clear()
                groupMessages.add(item)
                i++

                while (i <= list.lastIndex) {
                    val nextItem = list[i]
                    // A following message with no creation time gives null here, which never
                    // equals messageTime, so it always starts a new group.
                    val nextMessageTime = nextItem.message.createtime?.truncatedTo(ChronoUnit.MINUTES)

                    // && binds tighter than ||, so each chat type is tested only with its own
                    // owner or direction check.
                    if (nextMessageTime != messageTime ||
                        isGroup && nextItem.message.ownerIdLong != ownerId ||
                        !isGroup && messageDirection != nextItem.message.direction) {
                        // message group break
                        break
                    }

                    groupMessages.add(nextItem)
                    i++
                }

                val lastIndexOfGroup = groupMessages.size - 1
                // In a group chat, for example, A at 10:01:05, A at 10:01:40 and B at 10:01:50
                // give two groups. Only A's second message carries the 10:01 time, and only B's
                // row carries an owner.
                val messages =
                    if (isGroup && ownerId != null && ownerId == userId
                        || !isGroup && messageDirection == ChatMessageDirection.Out) {
                        // outgoing
                        groupMessages.mapIndexed { idx, item ->
                            MessageGroupWrapper.MessageOut(item.message, if (idx == lastIndexOfGroup) messageTime else null, colorTime)
                        }
                    } else {
                        // income
                        groupMessages.mapIndexed { idx, item ->
                            MessageGroupWrapper.MessageIncome(
                                if (idx == 0 && chatCard.value.chat.isGroup) ownerAccount else null,
                                item.message,
                                if (idx == lastIndexOfGroup) messageTime else null, colorTime)
                        }
                    }
                result.addAll(messages)
            }
            // Returns a read-only copy, so the working list never reaches observers.
            return@withContext result.toList()
        }
    }

    private fun updateCountdownTimer() {
        viewModelScope.launch {

        }
    }

    /**
     * The default null clears the target, so an absent reply stops hiding popups.
     */
    fun updateMessageOnAction(message: UserChatMessageEntity? = null) {
        viewModelScope.launch {
            this@MessagesListViewModelNew.messageOnAction = message
        }
    }

    private fun updateMessages(newList: List<MessageOwner>? = null) {
        viewModelScope.launch {
            Log.i(TAG, "chat list size: ${newList?.size}")
            Log.i(TAG, "chat list: ${newList}")
            // Called with no argument, it reuses the cached list. If no list has been cached yet,
            // it returns without touching the progress counter.
            newList?.let { messagesSource = it }
            val messagesHelper = messagesSource ?: return@launch
            // The preparation of each list goes through the shared controlledRunner's
            // cancelPreviousThenRun.
            val chatList = controlledRunner.cancelPreviousThenRun {
                val firstChat = messagesHelper.firstOrNull()
                val indexLastMessage = firstChat?.message?.uuid
                // A changed first-item uuid is taken to mean a new top message, so a scroll to row
                // 0 is queued.
                if (lastMessageUUID != indexLastMessage) {
                    lastMessageUUID = indexLastMessage
                    this@MessagesListViewModelNew.indexToLastScroll = SingleEventInfo(0)
                }
                Log.i(TAG, "prev: $indexLastMessage, lastMessageUUID= $lastMessageUUID")
                // obtain chats
               prepareMessages(messagesHelper)
            }.also {
                Log.i(TAG, "prepared chats size: ${it.size}")
            }
            _messages.value = chatList
            updateCountdownTimer()
            // update status
            setProgress(progress - 1)
        }
    }

    fun leaveChat() {
        viewModelScope.launch {
            AppDelegate.instance.socketService?.leaveChat(chatCard.value.chat.id)
            // The finish event fires right after the request is handed to the socket service; it
            // does not wait for any result from that request.
            _finishAfterDeleteChat.value = SingleEventInfo(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun onEditTitle(isEdit: Boolean) {
        viewModelScope.launch {
            _isEditChatTitle.value = isEdit
        }
    }

    fun onMessageDelete(message: UserChatMessageEntity) {
        // Called directly rather than launched in a coroutine.
        AppDelegate.instance.socketService?.deleteMessage(message)
    }

    fun participantsFragmentVisibility(show: Boolean) {
        viewModelScope.launch {
            _participantsFragmentVisible.value = show
        }
    }

    fun requestDeleteChat() {
        viewModelScope.launch {
            AppDelegate.instance.socketService?.deleteChat(chatCard.value.chat.id, chatCard.value.chat.isGroup)
            // The group flag is sent along with the id, and the screen closes right after the
            // request is issued.
            _finishAfterDeleteChat.value = SingleEventInfo(true)
        }
    }

    fun saveChatName() {
        viewModelScope.launch {
            // Edit mode is left first, then the current bound chatName is sent.
            _isEditChatTitle.value = false
            AppDelegate.instance.socketService?.saveChatName(chatCard.value.chat.id, chatName)
        }
    }

    fun sendMessage() {
        viewModelScope.launch {
            // The flag is cleared at the end on both branches, including when the empty-text error
            // is raised.
            _messageSendProgress.value = true
            if (!messageText.isNullOrEmpty()) {
                val message = UserChatMessageEntity(
                    UUID.randomUUID().toString(), chatCard.value.chat.id, ChatMessageDirection.Out, messageText, false,
                    ZonedDateTime.now(), ownerId = AppDelegate.instance.userId.toString(), sendprogress = true)
                newMessageUuid = message.uuid
                AppDelegate.instance.socketService?.sendMessage(chatCard.value.chat, message, chatCard.value.chat.isGroup)
                // Clears the input, which the setter stores as "".
                messageText = null
            } else {
                _errorMessage.value = SingleEventInfo(R.string.message_cant_be_empty)
            }
            _messageSendProgress.value = false
        }
    }

    private fun updateColors(newColors: Long) {
        // Only strictly newer signatures are applied. For example, with colorsTime at 1000, a
        // value of 900 or 1000 is ignored and 1500 triggers a rebuild.
        if (colorsTime >= newColors) {
            return
        }
        colorsTime = newColors
        updateMessages()
    }

    /**
     * Reads its arguments from the launching Bundle and marks the originating notification read
     * when a positive id is present.
     */
    class ViewModelFactory(private val extras: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            extras?.let {
                val notificationId = it.getInt(MessagesListActivity.ARG_NOTIFICATION_ID, 0)
                if (notificationId > 0) {
                    AppDelegate.instance.markNotificationRead(notificationId)
                }
            }
            // A missing chat card throws through error(), so the screen cannot start without one.
            val chatCard: ChatGroupCardHelper = extras?.getParcelable(MessagesListActivity.ARG_CHAT_CARD) ?: error("missed chat card info")
            val viewModel = MessagesListViewModelNew(chatCard)
            // The view model is built before the requested class is checked, and an incompatible
            // class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(MessagesListViewModelNew::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
