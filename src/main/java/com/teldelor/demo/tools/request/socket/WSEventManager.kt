package com.teldelor.demo.tools.request.socket

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.repository.ChatDbRepository
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import com.teldelor.demo.tools.request.socket.model.SendMessageRequest
import com.teldelor.demo.tools.request.socket.model.WsResponse
import com.teldelor.libraries.utils.json.BooleanSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import java.time.ZonedDateTime

/**
 * Takes the chat server's messages apart and stores them: the chats list, a chat's messages, a new message (with
 * its notification), read receipts, chats left or deleted, a participant's new role; after a group change the chats list is asked again.
 */
class WSEventManager(private val parent: WsChatParentScope) {

    interface WsChatParentScope : CoroutineScope {
        val dbChatRepository: ChatDbRepository
        fun handleAnalyticResult(result: WsResponse.WsResponseShort)
        suspend fun requestChatMessages(correspondent: String, isGroup: Boolean, offset: String?)
        suspend fun checkMessageToNotification(message: UserChatMessageEntity)
        suspend fun deleteChatRequest(account: String, isGroup: Boolean)
        suspend fun sendChatsListRequest()
        suspend fun sendMessageRequest(message: UserChatMessageEntity, isGroup: Boolean, chatName: String)
        suspend fun setReadRequest(message: UserChatMessageEntity)
    }

    class ChatMessages(
        @SerializedName("correspondent") val correspondent: String,
        @SerializedName("messages") val messages: List<UserChatMessageEntity>?
    )

    class MessageKey(
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("chat") val chat: String?,
        @SerializedName("correspondent") val correspondent: String?,
        @SerializedName("account") val account: Long? = null,
        @SerializedName("role") val role: ChatAccountRole? = null
    )

    /** A message's direction as the server sends it: its name, or its index (0 = In, 1 = Out). */
    private class DirectionDeserializer : JsonDeserializer<ChatMessageDirection> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ChatMessageDirection? {
            val value = json.asJsonPrimitive
            return if (value.isNumber) ChatMessageDirection.values().getOrNull(value.asInt)
            else ChatMessageDirection.values().firstOrNull { it.name.equals(value.asString, true) }
        }
    }

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(java.lang.Boolean::class.java, BooleanSerializer())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
        .registerTypeAdapter(ChatMessageDirection::class.java, DirectionDeserializer())
        .create()

    private val repository get() = parent.dbChatRepository

    fun updateAllChats() {
        parent.launch { parent.sendChatsListRequest() }
    }

    fun handleWsResponse(response: WsResponse) {
        when (response) {
            is WsResponse.WsResponseShort -> parent.handleAnalyticResult(response)
            is WsResponse.WsResponseData -> parent.launch {
                try {
                    handleData(response.action, response.data ?: return@launch)
                } catch (e: RuntimeException) {
                    Log.e(TAG, "handleWsResponse(${response.action})", e)
                }
            }
        }
    }

    private suspend fun handleData(action: String?, data: JsonElement) {
        Log.d(TAG, "handleData($action)")
        when (action) {
            SendMessageRequest.ActionChatsList -> {
                val chats = gson.fromJson(data, Array<UserChatCardEntity>::class.java)
                withContext(Dispatchers.IO) {
                    chats.forEach { repository.add(it) }
                }
                chats.forEach { parent.requestChatMessages(it.id, it.isGroup, null) }
            }
            SendMessageRequest.ActionChatMessages -> {
                val result = gson.fromJson(data, ChatMessages::class.java)
                withContext(Dispatchers.IO) {
                    result.messages?.forEach { repository.save(it) }
                }
            }
            SendMessageRequest.ActionNewMessage -> {
                val message = gson.fromJson(data, UserChatMessageEntity::class.java)
                if (message.direction == ChatMessageDirection.In) {
                    parent.checkMessageToNotification(message)
                }
                withContext(Dispatchers.IO) { repository.save(message) }
            }
            SendMessageRequest.ActionMessageRead -> {
                val uuid = gson.fromJson(data, MessageKey::class.java).uuid ?: return
                withContext(Dispatchers.IO) { repository.updateChatMessage(listOf(uuid), true, false) }
            }
            SendMessageRequest.ActionRemoveChat, SendMessageRequest.ActionLeaveChat -> {
                val key = gson.fromJson(data, MessageKey::class.java)
                val chat = key.chat ?: key.correspondent ?: return
                withContext(Dispatchers.IO) { repository.updateToDeleteChats(chat) }
            }
            SendMessageRequest.ActionSetGroupChatRole -> {
                val key = gson.fromJson(data, MessageKey::class.java)
                if (key.chat != null && key.account != null && key.role != null) {
                    withContext(Dispatchers.IO) { repository.setChatRole(key.chat, key.account, key.role) }
                }
                parent.sendChatsListRequest()
            }
            SendMessageRequest.ActionCreateGroupChat, SendMessageRequest.ActionAddChatUsers, SendMessageRequest.ActionSetGroupChatName ->
                parent.sendChatsListRequest()
            else -> Log.d(TAG, "handleData: unhandled action $action")
        }
    }

    suspend fun showMessageNotification(message: UserChatMessageEntity) {
        val person = message.ownerId?.let { withContext(Dispatchers.IO) { repository.accountTitle(it) } } ?: "?"
        withContext(Dispatchers.Main) {
            FCMHandler.showChatMessageNotification(
                EPApplication.epApp, message.uuid.hashCode(), message, AppDelegate.instance.event?.id ?: 0L, person
            )
        }
    }

    companion object {
        private val TAG = WSEventManager::class.java.simpleName
    }
}
