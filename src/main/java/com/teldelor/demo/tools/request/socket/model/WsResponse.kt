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
     * `chats_list`: `[<user_chat_card row>]`, every chat of the user; `chat_messages`: `{"correspondent": <chat id>,
     * "messages": [<message>]}`; `new_message`: `<message>`; `message_read`: `{"uuid": ...}`; `remove_chat` and
     * `leave_chat`: `{"chat": <chat id>}`; the group changes: their request's data, echoed.
     * Rows use the entities' property names (`UserChatCardEntity`, `UserChatMessageEntity`);
     * a message's `direction` is its name or index (0 = In, 1 = Out) for the receiving user.
     */
    data class WsResponseData(override val action: String?, val data: JsonElement?) : WsResponse()

    companion object {
        const val ActionAnalytic = "analytic"
    }
}
