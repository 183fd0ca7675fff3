/*
 * Holds the state of one chat screen: the chat card, the grouped message list, and the flags for
 * editing, sending and visible panels. These are exposed as StateFlow, LiveData and data-binding
 * properties. Construction launches initChat in viewModelScope once every property is set.
 * obtainMessages then follows the repository's message flow for the chat and passes each emitted
 * list to messagesTransform. User actions such as send, delete, leave and rename go to the app's
 * socket service, and their outcomes reach the screen as one-shot SingleEventInfo values.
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
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.MessageOwner
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import com.teldelor.libraries.utils.ControlledRunner
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

/**
 * The initial chat card seeds _chatCard, _chatName and isSingleChat, so all three start from the
 * same chat.
 */
class MessagesListViewModel(chatCardSource: ChatGroupCardHelper) : ObservableViewModel() {

    companion object {
        internal val TAG = MessagesListViewModel::class.java.simpleName
    }

    internal val _chatCard = MutableStateFlow(chatCardSource)
    val chatCard: StateFlow<ChatGroupCardHelper> = _chatCard.asStateFlow()

    internal val _chatCountParticipants = MutableStateFlow(0)
    val chatCountParticipants = _chatCountParticipants.asLiveData()

    /**
     * A chat with a null name starts with an empty title.
     */
    private var _chatName = chatCardSource.chat.name ?: ""
    /**
     * The setter notifies data binding so bound views refresh; saveChatName sends whatever value
     * this holds at that moment.
     */
    var chatName: String
        get() = _chatName
        set(value) {
            _chatName = value
            // data-binding id of chatName
            notifyPropertyChanged(1)
        }

    private var _messageTextLiveData: String? = ""
    /**
     * sendMessage reads this text and then sets it to null, which also notifies binding so the
     * input can clear.
     */
    var messageText: String?
        get() = _messageTextLiveData
        set(value) {
            _messageTextLiveData = value
            // data-binding id of messageText
            notifyPropertyChanged(6)
        }

    var messageOnAction: UserChatMessageEntity? = null

    /**
     * sendMessage sets this to the UUID of the last message it handed to the socket service.
     */
    private var newMessageUuid: String? = null

    /**
     * Works as a counter clamped at zero: setting -1 stores 0. inProgress is true only while the
     * count is above zero.
     */
    internal var progress: Int = 0
        set(value) {
            field = max(0, value)
            Log.d(TAG, "progress: $field")
            inProgressData.value = field > 0
        }

    /**
     * This is computed once from the initial card, so later values emitted by _chatCard do not
     * change it.
     */
    val isSingleChat = !chatCard.value.chat.isGroup

    /**
     * It starts as true, and only this internal flow can change it.
     */
    internal val _isReadOnly: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val readOnly = _isReadOnly.asLiveData()

    val _account = MutableStateFlow<Account?>(null)
    val account = _account.asStateFlow()

    private val _messageSendProgress = MutableStateFlow(false)
    val messageSendProgress = _messageSendProgress.asLiveData()

    internal val _messages = MutableLiveData<List<MessageGroupWrapper>>()
    val messages: LiveData<List<MessageGroupWrapper>> = _messages

    private val _errorMessage = MutableLiveData<SingleEventInfo<Int>>()
    val errorMessage: LiveData<SingleEventInfo<Int>> = _errorMessage

    var messagesSource: List<MessageOwner>? = null
    var indexToLastScroll: SingleEventInfo<Int>? = null

    internal val _finishAfterDeleteChat = MutableLiveData<SingleEventInfo<Boolean>>()
    val finishAfterDeleteChat: LiveData<SingleEventInfo<Boolean>> = _finishAfterDeleteChat

    private val _participantsFragmentVisible = MutableStateFlow(false)
    val participantsFragmentVisible = _participantsFragmentVisible.asStateFlow()

    private val inProgressData = MutableStateFlow(false)
    val inProgress = inProgressData.asStateFlow()

    internal val controlledRunner = ControlledRunner<List<MessageGroupWrapper>>()

    private var messagesJob: Job? = null

    /**
     * Starts at construction time; updateColors accepts only timestamps newer than the stored one.
     */
    internal var colorsTime: Long = System.currentTimeMillis()
    var userChatRole = ChatAccountRole.User
    var lastMessageUUID: String? = null

    private val _isEditChatTitle = MutableStateFlow(false)
    val isEditChatTitle = _isEditChatTitle.asStateFlow()

    internal val _hideMessagePopupMenu = MutableLiveData<SingleEventInfo<Boolean>>()
    val hideMessagePopupMenu: LiveData<SingleEventInfo<Boolean>> = _hideMessagePopupMenu

    /**
     * Example: with 1000 stored, a call with 1500 stores 1500 and reruns updateMessages with no
     * list. A call with 1000 or 900 is ignored.
     */
    internal fun updateColors(colorsTime: Long) {
        if (this.colorsTime < colorsTime) {
            this.colorsTime = colorsTime
            updateMessages()
        }
    }

    /**
     * Nothing happens until a message list has been posted. The current snapshot and the visible
     * range are passed on together.
     */
    fun updateReadMessageStatus(firstVisibleItem: Int, lastVisibleItem: Int) {
        Log.d(TAG, "updateReadMessageStatus(first: $firstVisibleItem, last: $lastVisibleItem)")
        messages.value?.let { source ->
            viewModelScope.launch {
                updateReadStatus(firstVisibleItem, source, lastVisibleItem, this@MessagesListViewModel)
            }
        }
    }

    fun onMessageDelete(message: UserChatMessageEntity) {
        Log.d(
            TAG, "onMessageDelete# ${message.correspondent} ${message.chatId}"
        )
        // The socket service is nullable; without it the delete is silently skipped.
        AppDelegate.getInstance().socketService?.deleteMessage(message)
    }

    /**
     * This must be declared before contextIO and contextDefault, because property initializers run
     * in order and both contexts include this handler.
     */
    val errorHandler = createErrorHandler(CoroutineExceptionHandler.Key, this)

    private val contextIO = Dispatchers.IO + errorHandler
    val contextDefault = Dispatchers.Default + errorHandler

    // started last, once every property above is initialized
    init {
        viewModelScope.launch {
            initChat(chatCardSource, this@MessagesListViewModel)
        }
    }

    /**
     * The getter is read again on each access and may be null, in which case obtainMessages leaves
     * messagesJob null.
     */
    private val repository: DbRepository? get() = AppDelegate.getInstance().dbRepository

    /**
     * The previous job is cancelled first, so only one subscription per chat stays live. flowOn
     * moves database emissions to IO. mapLatest drops an unfinished transform when a newer list
     * arrives. launchIn ties the collection to the launched coroutine.
     */
    internal fun obtainMessages(chat: ChatGroupCardHelper) {
        viewModelScope.launch {
            messagesJob?.cancel()
            messagesJob = repository?.messagesForChat(chat.chat.id)
                ?.flowOn(Dispatchers.IO)
                ?.mapLatest { messages -> messagesTransform(messages, this@MessagesListViewModel) }
                ?.launchIn(this)
        }
    }

    /**
     * Runs on the Default dispatcher with errorHandler, so exceptions reach that handler instead
     * of the caller's context.
     */
    internal suspend fun prepareMessages(dbList: List<MessageOwner>) =
        withContext(contextDefault) {
            prepareMessagesOnDefault(dbList, this@MessagesListViewModel)
        }

    internal fun updateCountdownTimer() {
        viewModelScope.launch {
            updateCountdownTimerTask()
        }
    }

    /**
     * A null list is passed through unchanged to updateMessagesTask; updateColors uses that form.
     */
    internal fun updateMessages(dbList: List<MessageOwner>? = null) {
        viewModelScope.launch {
            updateMessagesTask(dbList, this@MessagesListViewModel)
        }
    }

    /**
     * The finish event is posted after the socket call, even when no socket service exists.
     */
    fun leaveChat() {
        viewModelScope.launch {
            AppDelegate.getInstance().socketService?.leaveChat(chatCard.value.chat.id)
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

    fun participantsFragmentVisibility(show: Boolean) {
        viewModelScope.launch {
            _participantsFragmentVisible.value = show
        }
    }

    /**
     * The group flag is sent with the chat id, and the screen is told to finish regardless of the
     * outcome.
     */
    fun requestDeleteChat() {
        viewModelScope.launch {
            AppDelegate.getInstance().socketService?.deleteChat(chatCard.value.chat.id, chatCard.value.chat.isGroup)
            _finishAfterDeleteChat.value = SingleEventInfo(true)
        }
    }

    /**
     * Leaves edit mode before sending, so the title field closes even if no socket service exists.
     */
    fun saveChatName() {
        viewModelScope.launch {
            _isEditChatTitle.value = false
            AppDelegate.getInstance().socketService?.saveChatName(chatCard.value.chat.id, chatName)
        }
    }

    /**
     * The send-progress flag wraps the whole attempt and is cleared on both the success path and
     * the error path.
     */
    fun sendMessage() {
        viewModelScope.launch {
            _messageSendProgress.value = true
            // Example: null or "" posts the empty-message error, while " " counts as non-empty and
            // is sent.
            if (messageText.isNullOrEmpty().not()) {
                // The message gets a fresh UUID, Out direction, the unread state, the current user
                // as owner and sendprogress set to true.
                val message = UserChatMessageEntity(
                    uuid = UUID.randomUUID().toString(),
                    chatId = chatCard.value.chat.id,
                    direction = ChatMessageDirection.Out,
                    message = messageText,
                    isRead = false,
                    createtime = ZonedDateTime.now(),
                    correspondent = AppDelegate.getInstance().userId.toString(),
                    ownerIdLong = AppDelegate.getInstance().userId,
                    sendprogress = true
                )
                newMessageUuid = message.uuid
                AppDelegate.getInstance().socketService?.sendMessage(
                    chatCard = chatCard.value.chat,
                    message = message,
                    isGroup = chatCard.value.chat.isGroup
                )
                messageText = null
            } else {
                _errorMessage.value = SingleEventInfo(R.string.message_cant_be_empty)
            }
            _messageSendProgress.value = false
        }
    }

    /**
     * The assignment runs inside a launched coroutine, so it may not have taken effect when this
     * call returns.
     */
    fun updateMessageOnAction(message: UserChatMessageEntity? = null) {
        viewModelScope.launch {
            messageOnAction = message
        }
    }

    /**
     * Builds the view model from activity extras; a chat card parcelable is required.
     */
    class ViewModelFactory(private val extras: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // getInt falls back to 0, so only positive notification ids are marked read.
            extras?.getInt(MessagesListActivity.ARG_NOTIFICATION_ID, 0)?.let { notificationId ->
                if (notificationId > 0) {
                    AppDelegate.getInstance().markNotificationRead(notificationId, null)
                }
            }
            // A missing card throws IllegalStateException before the class check runs.
            val chatCard = extras?.getParcelable<ChatGroupCardHelper>(MessagesListActivity.ARG_CHAT_CARD)
                ?: throw IllegalStateException("missed chat card info")
            val viewModel = MessagesListViewModel(chatCard)
            // The view model is created before this check, so on a class mismatch it is built and
            // then discarded when the exception is thrown.
            if (modelClass.isAssignableFrom(MessagesListViewModel::class.java)) {
                return viewModel as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
