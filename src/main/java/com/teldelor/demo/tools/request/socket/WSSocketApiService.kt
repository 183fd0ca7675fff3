/*
 * Keeps one chat WebSocket connection per event and user, built with Scarlet over OkHttp, and
 * turns app calls into socket requests. The constructor builds the connect URL from the user's
 * ids, token and role, then creates the WsService and subscribes to its event and message streams.
 * Incoming messages go to WSEventManager, while connection events drive the open/closed flags, a
 * five-minute chats-list ping and forced reconnects. The class is itself the Scarlet Lifecycle,
 * backed by lifecycleRegistry, so start() and stop() open and close the socket while the app is in
 * the foreground. After stop() and the final close, the coroutine scope is cancelled and the
 * instance can't be reused.
 */
package com.teldelor.demo.tools.request.socket

import android.app.Application
import android.net.Uri
import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketMessage
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketResponseInterface
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketSendInterface
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.repository.ChatDbRepository
import com.teldelor.demo.tools.db.repository.ChatDbRepositoryRoom
import com.teldelor.demo.tools.json.serializer.ZoneIdSerializer
import com.teldelor.demo.tools.json.serializer.ZoneOffsetSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.demo.tools.request.socket.model.GroupChatUser
import com.teldelor.demo.tools.request.socket.model.SendMessageRequest
import com.teldelor.demo.tools.request.socket.model.WsResponse
import com.teldelor.demo.tools.request.socket.model.WsResponseDeserializer
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.retry.ExponentialBackoffStrategy
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.scarlet.websocket.okhttp.request.RequestFactory
import io.reactivex.disposables.Disposable
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.OkHttpClient
import okhttp3.Request
import org.reactivestreams.Subscriber

/**
 * eventId and user are fixed at construction, and check() compares them against the caller's
 * current values. The default exceptionHandler ignores every uncaught coroutine error, so a
 * failing send inside launch disappears without a trace.
 */
class WSSocketApiService(
    application: Application,
    appId: Int,
    deviceUUID: String,
    apiUri: Uri,
    private val eventId: Long,
    user: User?,
    userAgent: String,
    country: String,
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(),
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> },
) : CoroutineScope, Lifecycle, WSEventManager.WsChatParentScope, AnalyticSocketSendInterface {

    // SupervisorJob keeps one failed launch from cancelling its siblings. Work starts on the main
    // dispatcher, and database and socket calls move to Dispatchers.IO.
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Read once from user, so a later login or new token leaves these stale, and check() then
    // reports a mismatch.
    val userId: Long? = user?.accountId
    val userToken: String? = user?.token

    // Turns true on the first message received and back to false in clearObservers().
    private val _messagesLiveDataReady = MutableStateFlow(false)
    val messagesLiveDataDataReady = _messagesLiveDataReady.asStateFlow()

    override val dbChatRepository: ChatDbRepository = ChatDbRepositoryRoom()

    // True from an open event until the next close or failure.
    private val _onSocketChangeState = MutableStateFlow(false)
    override val onSocketChangeConnectState = _onSocketChangeState.asStateFlow()

    // Holds the last uuid the server confirmed for an analytics message. As a StateFlow, it
    // doesn't re-emit when the same uuid is set twice in a row.
    private val _onAnalyticInfoSuccess = MutableStateFlow<String?>(null)
    override val onAnalyticInfoSuccess = _onAnalyticInfoSuccess.asStateFlow()

    var analyticManager: AnalyticSocketResponseInterface? = null

    // Gates sendAnalyticInfo and tells stop() whether a close event is still to come.
    private var isConnectionOpened = false

    internal val socketService: WsService
    private val eventManager: WSEventManager
    private val disposableEvents: Disposable
    private val disposableMessage: Disposable

    // When true, checkMessageToNotification shows nothing.
    var disableMessageNotification = false
    // Set by stop() before the lifecycle stops, so the close that follows clears observers instead
    // of only marking the socket closed.
    private var isStopped = false

    // Both are replaced on each open and cancelled on closing or failure.
    private var tickerChannel: ReceiveChannel<Unit>? = null
    private var tickerJob: Job? = null

    // Reached only after stop(), at once when not connected or else on the following close.
    // Cancelling the scope last means every later launch here does nothing, so the instance
    // can't be restarted.
    private fun clearObservers() {
        _messagesLiveDataReady.value = false
        disposableMessage.dispose()
        disposableEvents.dispose()
        cancel()
    }

    // Before stop(), only the flags change here, and Scarlet reconnects on its own while the
    // combined lifecycle stays started.
    private fun handleOnCloseConnection() {
        if (isStopped) {
            clearObservers()
        } else {
            isConnectionOpened = false
            _onSocketChangeState.value = false
        }
    }

    // Each open restarts the ping and, for a logged-in user, asks the event manager to refresh all
    // chats before the flow reports connected. Opens that arrive after stop() are ignored.
    private fun handleOnOpenConnection() {
        if (!isStopped) {
            isConnectionOpened = true
            startTickerPing()
            if (userId != null) {
                eventManager.updateAllChats()
            }
            _onSocketChangeState.value = true
        }
    }

    // The role branches are checked in order. A buyer who is also a speaker reports "buyer", any
    // non-Owner exhibitor role reports "teammember", and an account with none of these reports
    // "visitor".
    init {
        // Role reported to the socket server; empty when the user has no account
        val userType =
            if (user?.account?.account == null) {
                ""
            } else if (user?.account?.account?.isBuyer == true) {
                "buyer"
            } else if (user?.account?.account?.isSpeaker == true || user?.account?.account?.isModerator == true) {
                "speaker"
            } else if (user?.account?.account?.exhibitorRole == ExhibitorRole.Owner) {
                "exhibitor"
            } else if (user?.account?.account?.exhibitorRole != null
                && user.account?.account?.exhibitorRole != ExhibitorRole.Owner
            ) {
                "teammember"
            } else {
                "visitor"
            }

        // A guest sends empty id and token values. The p parameter carries a fixed literal, and
        // the device UUID goes into both did and f.
        val connectUrl = socketUri.buildUpon()
            .appendQueryParameter(WsPConstParameterName, "Lw==")
            .appendQueryParameter(WsHostParameterName, apiUri.host)
            .appendQueryParameter(WsAppParameterName, AndroidAppId)
            .appendQueryParameter(WsDeviceIdentifier, deviceUUID)
            .appendQueryParameter(WsEventParameterName, eventId.toString())
            .appendQueryParameter(WsUserParameterName, userId?.toString() ?: "")
            .appendQueryParameter(WsTokenParameterName, userToken ?: "")
            .appendQueryParameter(WsCountryParameterName, country)
            .appendQueryParameter(WsUserTypeParameterName, userType)
            .appendQueryParameter(WsFingerprintParameterName, deviceUUID)
            .build()

        Log.d(TAG, "init# appId: $appId, deviceUUID: $deviceUUID, apiUri: $apiUri, eventId: $eventId, user: ${user?.accountId}, userAgent: $userAgent, country: $country")
        // The query is cleared before logging, so the token in it isn't written to this log line.
        Log.d(TAG, "connect url: ${connectUrl.buildUpon().clearQuery().build()}")
        // Lenient parsing accepts slightly malformed JSON. The registered adapters cover booleans,
        // the java.time zone types and WsResponse.
        val gson = GsonBuilder().setLenient()
            .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
            .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
            .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
            .registerTypeAdapter(WsResponse::class.java, WsResponseDeserializer()).create()
        val client = createSocketHttpClient()
        // Passing this as the lifecycle ties the connection to start() and stop().
        val wService = provideScarlet(
            app = application, lifecycle = this, httpClient = client, gson = gson,
            baseUrl = connectUrl.toString(), userAgent = userAgent
        )
        socketService = wService.create(WsService::class.java)
        eventManager = WSEventManager(this)

        // Errors are only logged. Once an Rx stream errors it ends, and nothing here subscribes
        // again.
        disposableEvents = socketService.observeEvents().subscribe({
            handleWebSocketEvent(it)
        }, { error -> Log.e(TAG, "observe events", error) })

        // Every incoming message marks messages ready, then goes to the event manager.
        disposableMessage = socketService.observeMessage().subscribe({
            _messagesLiveDataReady.value = true
            eventManager.handleWsResponse(it)
        }, { error -> Log.e(TAG, "observe events", error) })
    }

    private fun handleWebSocketEvent(event: WebSocket.Event) {
        Log.d(TAG, "#check notification#handleWebSocketEvent($event)")
        when (event) {
            is WebSocket.Event.OnConnectionOpened<*> -> event.webSocket.let {
                Log.d(TAG, "handleWebSocketEvent()->$it")
                handleOnOpenConnection()
            }

            is WebSocket.Event.OnConnectionClosed -> event.shutdownReason.let {
                Log.d(TAG, "handleWebSocketEvent()->OnConnectionClosed->$it")
                handleOnCloseConnection()
            }

            is WebSocket.Event.OnConnectionClosing -> event.shutdownReason.let {
                Log.d(TAG, "handleWebSocketEvent()->OnConnectionClosing reason: $it")
                // Closing stops the ping so no chats-list request goes to a closing socket. The
                // flags change only on the closed event.
                tickerJob?.cancel()
                tickerChannel?.cancel()
            }

            is WebSocket.Event.OnConnectionFailed -> {
                Log.e(TAG, "handleWebSocketEvent()->OnConnectionFailed", event.throwable)
                // A failure never goes through handleOnCloseConnection, so the flags and ping are
                // reset here. Pushing Stopped and then Started through the registry makes Scarlet
                // tear the connection down and connect again.
                isConnectionOpened = false
                _onSocketChangeState.value = false
                tickerJob?.cancel()
                tickerChannel?.cancel()
                lifecycleRegistry.onNext(Lifecycle.State.Stopped.WithReason(ProvideScarletSocketState()))
                lifecycleRegistry.onNext(Lifecycle.State.Started)
            }

            is WebSocket.Event.OnMessageReceived -> {}
            else -> {}
        }
    }

    // Only unread messages are touched: the database marks them first, then one read request goes
    // out per message, in order. For example, three messages with one already read give two uuids
    // updated and two requests. An empty list still calls the repository with an empty list.
    internal suspend fun setMessageReadStatus(messages: List<UserChatMessageEntity>) {
        Log.d(TAG, "setMessageReadStatus(list: $messages)")
        val messagesToUpdate = messages.filter { !it.isRead }
        withContext(Dispatchers.IO) {
            dbChatRepository.updateChatMessage(messagesToUpdate.map { it.uuid }, true, true)
        }
        messagesToUpdate.forEach {
            Log.d(TAG, "setReadSendProgress() -> send request read uuid: ${it.uuid}")
            setReadRequest(it)
        }
    }

    override suspend fun requestChatMessages(
        correspondent: String,
        isGroup: Boolean,
        offset: String?
    ) {
        // An explicit offset wins. Otherwise the last stored message key for that correspondent is
        // used, and at most messagesLimit (100) messages are requested.
        val lastKey = offset ?: withContext(Dispatchers.IO) {
            dbChatRepository.lastMessageKey(correspondent)
        }
        Log.d(TAG, "requestChatMessages($correspondent, $isGroup, $offset)->lastKey:$lastKey")
        withContext(Dispatchers.IO) {
            socketService.send(
                SendMessageRequest.getChatMessages(correspondent, lastKey, isGroup, messagesLimit)
            )
        }
    }

    override fun handleAnalyticResult(result: WsResponse.WsResponseShort) {
        Log.d(TAG, "#check notification#handleAnalyticResult($result)")
        // Failed results, and results without a uuid, leave the flow unchanged.
        if (result.status) {
            result.uuid?.let { _onAnalyticInfoSuccess.value = it }
        }
    }

    override suspend fun sendAnalyticInfo(message: AnalyticSocketMessage) {
        Log.d(TAG, "#check notification#sendAnalyticInfo# $isConnectionOpened, $message)")
        // While the socket is closed the message is dropped, not queued.
        if (isConnectionOpened) {
            withContext(Dispatchers.IO) { socketService.send(message) }
        }
    }

    fun sendMessage(
        chatCard: UserChatCardEntity,
        message: UserChatMessageEntity,
        isGroup: Boolean = false,
    ) {
        Log.d(TAG, "sendMessage(message: $message)")
        // The message is stored locally before it is sent, so it stays in the database even if the
        // send fails. A null card name is sent as an empty string.
        launch {
            withContext(Dispatchers.IO) { dbChatRepository.insertChatMessage(chatCard, message) }
            sendMessageRequest(message, isGroup, chatCard.name ?: "")
        }
    }

    // callback runs on the main dispatcher with the Boolean that send returned. Once the scope is
    // cancelled the launch never runs, so the callback isn't called at all.
    fun createGroupChat(title: String, list: List<AccountEntity>, callback: (Boolean) -> Unit) {
        launch {
            val result = withContext(Dispatchers.IO) {
                socketService.send(SendMessageRequest.createGroupChat(title, list.map { GroupChatUser(it) }))
            }
            callback(result)
        }
    }

    fun updateReadStatus(
        accountId: Long,
        list: List<UserChatMessageEntity>,
        isGroup: Boolean
    ) {
        launch {
            setMessageReadStatus(list)
        }
    }

    fun deleteChat(id: String, isGroup: Boolean) {
        Log.d(TAG, "deleteChat(account: $id)")
        launch { deleteChatRequest(id, isGroup) }
    }

    // Registers this with the manager before the lifecycle starts, so analytics can reach the
    // service by the time the socket opens. Returns this for chaining.
    fun start(manager: AnalyticSocketResponseInterface): WSSocketApiService {
        manager.setSocketService(this)
        analyticManager = manager
        lifecycleRegistry.onNext(Lifecycle.State.Started)
        return this
    }

    // isStopped is set before Stopped is pushed, so the resulting close event goes to
    // clearObservers. onComplete ends the registry for good. With no open connection no close
    // event will come, so observers are cleared here instead.
    fun stop() {
        analyticManager?.setSocketService(null)
        analyticManager = null
        isStopped = true
        lifecycleRegistry.onNext(Lifecycle.State.Stopped.WithReason(ProvideScarletSocketState()))
        lifecycleRegistry.onComplete()
        if (!isConnectionOpened) {
            clearObservers()
        }
    }

    // Any earlier ticker is cancelled first, so repeated opens don't stack pings. The ticker first
    // fires tickerTime (5 minutes) after the open. In FIXED_DELAY mode it then waits a full period
    // after each tick is taken before firing again.
    private fun startTickerPing() {
        launch {
            tickerJob?.cancel()
            tickerChannel?.cancel()
            tickerChannel = ticker(tickerTime, tickerTime, coroutineContext, TickerMode.FIXED_DELAY)
            // The collecting job runs in the launch coroutine's scope, so cancelling the service
            // scope ends it too.
            tickerJob = tickerChannel?.consumeAsFlow()?.onEach {
                sendChatsListRequest()
            }?.launchIn(this)
        }
    }

    // This group of requests is fire-and-forget on Dispatchers.IO, and the Boolean returned by
    // send is discarded.
    fun addChatUsers(chat: String, users: List<AccountEntity>) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.addChatUsers(chat, users.map { GroupChatUser(it) }))
        }
    }

    // True only when the event, account id and token all match. With no user on either side, both
    // ids and both tokens are null and so match.
    fun check(event: Long, user: User?): Boolean =
        eventId == event && userId == user?.accountId && userToken == user?.token

    // Shows a notification only for unread messages, and only while notifications aren't disabled.
    override suspend fun checkMessageToNotification(message: UserChatMessageEntity) {
        withContext(Dispatchers.IO) {
            if (!disableMessageNotification && !message.isRead) {
                eventManager.showMessageNotification(message)
            }
        }
    }

    // This override and subscribe make the instance a Lifecycle backed by lifecycleRegistry, which
    // provideScarlet combines with the app's foreground state.
    override fun combineWith(vararg others: Lifecycle): Lifecycle =
        lifecycleRegistry.combineWith(*others)

    override suspend fun deleteChatRequest(account: String, isGroup: Boolean) {
        withContext(Dispatchers.IO) {
            socketService.send(SendMessageRequest.removeChat(account, isGroup))
        }
    }

    fun deleteMessage(messageEntity: UserChatMessageEntity) {
        launch(Dispatchers.IO) {
            socketService.send(
                SendMessageRequest.deleteMessage(messageEntity.correspondent, messageEntity.chatId)
            )
        }
    }

    fun leaveChat(id: String) {
        launch(Dispatchers.IO) { socketService.send(SendMessageRequest.leaveChat(id)) }
    }

    fun saveChatName(chat: String, chatName: String) {
        launch(Dispatchers.IO) { socketService.send(SendMessageRequest.setGroupChatName(chat, chatName)) }
    }

    // The role requests (Admin here; Kick, Moderator, ReadOnly and User below) differ only in the
    // ChatAccountRole they send.
    fun sendAdminRequest(chat: String, account: Long) {
        launch(Dispatchers.IO) {
            socketService.send(
                SendMessageRequest.setGroupChatRole(
                    chat,
                    account,
                    ChatAccountRole.Admin
                )
            )
        }
    }

    override suspend fun sendChatsListRequest() {
        withContext(Dispatchers.IO) {
            val sendRequest = SendMessageRequest.chatsList
            // A fresh default Gson is used for the log line only. The socket serializes with the
            // Gson given to GsonMessageAdapter.
            Log.d(TAG, "send: ${Gson().toJson(sendRequest)}")
            socketService.send(sendRequest)
        }
    }

    fun sendKickRequest(chat: String, account: Long) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.setGroupChatRole(chat, account, ChatAccountRole.Kick))
        }
    }

    // Called by sendMessage after the message is stored locally.
    override suspend fun sendMessageRequest(
        message: UserChatMessageEntity,
        isGroup: Boolean,
        chatName: String,
    ) {
        withContext(Dispatchers.IO) {
            socketService.send(SendMessageRequest.newMessage(message, isGroup, chatName))
        }
    }

    fun sendModeratorRequest(chat: String, account: Long) {
        launch(Dispatchers.IO) {
            socketService.send(
                SendMessageRequest.setGroupChatRole(
                    chat,
                    account,
                    ChatAccountRole.Moderator
                )
            )
        }
    }

    fun sendReadonlyRequest(chat: String, account: Long) {
        launch(Dispatchers.IO) {
            socketService.send(
                SendMessageRequest.setGroupChatRole(
                    chat,
                    account,
                    ChatAccountRole.ReadOnly
                )
            )
        }
    }

    fun sendUserRequest(chat: String, account: Long) {
        launch(Dispatchers.IO) {
            socketService.send(SendMessageRequest.setGroupChatRole(chat, account, ChatAccountRole.User))
        }
    }

    fun setGroupChatName(chat: String, name: String) {
        launch(Dispatchers.IO) { socketService.send(SendMessageRequest.setGroupChatName(chat, name)) }
    }

    override suspend fun setReadRequest(message: UserChatMessageEntity) {
        withContext(Dispatchers.IO) {
            socketService.send(SendMessageRequest.messageSetRead(message))
        }
    }

    // Scarlet subscribes here to follow lifecycleRegistry's state changes.
    override fun subscribe(observer: Subscriber<in Lifecycle.State>) {
        lifecycleRegistry.subscribe(observer)
    }

    companion object {
        private const val WsScheme = "wss"
        private const val WsAuthority = "ws.chat-api.example"
        private const val WsPath = "prod"
        private const val WsPConstParameterName = "p"
        private const val WsHostParameterName = "h"
        private const val WsAppParameterName = "app"
        private const val WsDeviceIdentifier = "did"
        private const val WsEventParameterName = "e"
        private const val WsUserParameterName = "id"
        private const val WsTokenParameterName = "t"
        private const val WsCountryParameterName = "c"
        private const val WsUserTypeParameterName = "type"
        private const val WsFingerprintParameterName = "f"
        private const val AndroidAppId = "2"
        /**
         * Both values are in seconds and are used for the connect, read and write timeouts.
         */
        private const val timeoutSocket = 5L
        private const val timeoutConnection = 5L
        internal val TAG = WSSocketApiService::class.java.simpleName

        /** The chat server; the app's settings (config.json) may name another one. */
        var socketUri: Uri = AppDelegate.instance.commonSettings.socketUrl?.let(Uri::parse) ?: Uri.Builder().scheme(WsScheme).authority(WsAuthority).path(WsPath).build()
        /**
         * Page size for requestChatMessages.
         */
        private const val messagesLimit = 100
        private const val messagesLimitMax = 100_000
        /**
         * 300,000 ms, the period of the chats-list ping.
         */
        private val tickerTime = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)

        /**
         * A connect, read or write that stalls longer than 5 s fails. Redirect responses are not
         * followed.
         */
        private fun createSocketHttpClient(): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
            .readTimeout(timeoutSocket, TimeUnit.SECONDS)
            .writeTimeout(timeoutSocket, TimeUnit.SECONDS)
            .followRedirects(false).build()

        private fun provideScarlet(
            app: Application,
            lifecycle: Lifecycle,
            httpClient: okhttp3.OkHttpClient,
            gson: Gson,
            baseUrl: String,
            userAgent: String,
        ): Scarlet {
            // Every connect builds a fresh request with the User-Agent header. Closing sends code
            // 1000, "Normal closure" (the lifecycle's stop reason).
            val factory = httpClient.newWebSocketFactory(object : RequestFactory {
                override fun createRequest(): Request =
                    Request.Builder().url(baseUrl).header("User-Agent", userAgent).build()
            })
            // The connection is wanted only while the app is in the foreground and
            // lifecycleRegistry is Started. Reconnect delays start at 750 ms and double up to a 10
            // s cap, e.g. 750, 1500, 3000, 6000, then 10,000.
            return Scarlet.Builder()
                .webSocketFactory(factory)
                .lifecycle(AndroidLifecycle.ofApplicationForeground(app).combineWith(lifecycle))
                .backoffStrategy(ExponentialBackoffStrategy(750L, 10_000L))
                .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
                .addMessageAdapterFactory(GsonMessageAdapter.Factory(gson))
                .build()
        }
    }
}
