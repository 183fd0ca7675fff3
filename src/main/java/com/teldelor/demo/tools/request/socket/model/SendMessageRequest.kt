package com.teldelor.demo.tools.request.socket.model

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

/** A request to the chat server: what to do ([action]) and its arguments ([data]). */
data class SendMessageRequest(
    @SerializedName("action") val action: String,
    @SerializedName("data") val data: Map<String, Any>? = null,
) {
    companion object {
        const val ActionChatsList = "chats_list"
        const val ActionPing = "ping"
        const val ActionChatMessages = "chat_messages"
        const val ActionCreateGroupChat = "create_group_chat"
        const val ActionAddChatUsers = "add_chat_users"
        const val ActionRemoveChat = "remove_chat"
        const val ActionDeleteMessage = "delete_message"
        const val ActionLeaveChat = "leave_chat"
        const val ActionSetGroupChatName = "set_group_chat_name"
        const val ActionSetGroupChatRole = "set_group_chat_role"
        const val ActionNewMessage = "new_message"
        const val ActionMessageRead = "message_read"

        val chatsList: SendMessageRequest
            get() = SendMessageRequest(ActionChatsList)

        val ping: SendMessageRequest
            get() = SendMessageRequest(ActionPing)

        /** [limit] messages of a chat older than [lastKey]; all of them when there is no key. */
        fun getChatMessages(correspondent: String, lastKey: String?, isGroup: Boolean, limit: Int) =
            chatMessages(correspondent, lastKey ?: "", isGroup, limit, lastKey != null)

        fun chatMessages(correspondent: String, last: String, group: Boolean, limit: Int, isHistory: Boolean) =
            SendMessageRequest(
                ActionChatMessages,
                mapOf("correspondent" to correspondent, "last" to last, "group" to group, "limit" to limit, "history" to isHistory)
            )

        fun createGroupChat(title: String, users: List<GroupChatUser>) =
            SendMessageRequest(ActionCreateGroupChat, mapOf("name" to title, "users" to users))

        @JvmName("createGroupChatWithInfo")
        fun createGroupChat(roomName: String, users: List<UserGroupInfoData>) =
            SendMessageRequest(ActionCreateGroupChat, mapOf("name" to roomName, "users" to users))

        fun addChatUsers(chat: String, users: List<GroupChatUser>) =
            SendMessageRequest(ActionAddChatUsers, mapOf("chat" to chat, "users" to users))

        fun removeChat(id: String, isGroup: Boolean) =
            SendMessageRequest(ActionRemoveChat, mapOf("chat" to id, "group" to isGroup))

        fun deleteMessage(correspondent: String, chatId: String?) =
            SendMessageRequest(ActionDeleteMessage, buildMap {
                put("correspondent", correspondent)
                chatId?.let { put("chat", it) }
            })

        fun leaveChat(id: String) = SendMessageRequest(ActionLeaveChat, mapOf("chat" to id))

        fun setGroupChatName(chat: String, name: String) =
            SendMessageRequest(ActionSetGroupChatName, mapOf("chat" to chat, "name" to name))

        /** [msg] to its chat (the chat card's id, which a new message carries as its chatId); the server relays it. */
        fun newMessage(msg: UserChatMessageEntity, isGroup: Boolean, chatName: String?) =
            SendMessageRequest(ActionNewMessage, buildMap {
                put("uuid", msg.uuid)
                put("correspondent", msg.chatId?.takeIf { it.isNotEmpty() } ?: msg.correspondent)
                put("group", isGroup)
                put("message", msg.message ?: "")
                chatName?.let { put("chatName", it) }
            })

        fun messageSetRead(msg: UserChatMessageEntity) =
            SendMessageRequest(ActionMessageRead, mapOf("uuid" to msg.uuid, "correspondent" to msg.correspondent))

        fun setGroupChatRole(chat: String, account: Long, role: ChatAccountRole) =
            SendMessageRequest(ActionSetGroupChatRole, mapOf("chat" to chat, "account" to account, "role" to role.name))
    }
}
