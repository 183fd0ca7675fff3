package com.teldelor.demo.tools.request.socket.model

import com.google.gson.JsonElement

/** A message from the chat server; [WsResponseDeserializer] picks the kind. */
sealed class WsResponse {

    abstract val action: String?

    /** The server's receipt of an analytics record. */
    data class WsResponseShort(val status: Boolean, val uuid: String?) : WsResponse() {
        override val action: String get() = ActionAnalytic
    }

    /**
     * Chat data, [data] as sent, read by the event manager. By [action]:
     * `chats_list`: `[{"chat": <user_chat_card row>, "accounts": [<user_group_chat_account row>]}]`, every chat of the
     * user (a chat missing from it was left or deleted); `chat_messages`: `{"correspondent": <chat id>, "messages":
     * [<message>]}`; `new_message`: `<message>`; `message_read` and `delete_message`: `{"uuid": <message uuid>}`.
     * Rows and messages use the entities' property names (`UserChatCardEntity`, `UserChatAccountEntity`,
     * `UserChatMessageEntity`); a message's direction follows from its `ownerIdLong`.
     */
    data class WsResponseData(override val action: String?, val data: JsonElement?) : WsResponse()

    companion object {
        const val ActionAnalytic = "analytic"
    }
}
