package com.teldelor.demo.tools.request.socket.model

import com.google.gson.JsonElement

/** A message from the chat server; [WsResponseDeserializer] picks the kind. */
sealed class WsResponse {

    abstract val action: String?

    /** The server's receipt of an analytics record. */
    data class WsResponseShort(val status: Boolean, val uuid: String?) : WsResponse() {
        override val action: String get() = ActionAnalytic
    }

    /** Chat data (chats list, messages, changes), [data] as sent, read by the event manager. */
    data class WsResponseData(override val action: String?, val data: JsonElement?) : WsResponse()

    companion object {
        const val ActionAnalytic = "analytic"
    }
}
