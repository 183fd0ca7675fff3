package com.teldelor.demo.tools.request.socket.model

/** Whether a chat message was received by the user or sent by them. */
enum class ChatMessageDirection {
    In,
    Out,
}
