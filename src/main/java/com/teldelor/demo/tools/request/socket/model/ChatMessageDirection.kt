package com.teldelor.demo.tools.request.socket.model

import com.google.gson.annotations.SerializedName

/** Whether a chat message was received by the user or sent by them; sent and stored as its index. */
enum class ChatMessageDirection {
    @SerializedName(value = "0", alternate = ["In"])
    In,
    @SerializedName(value = "1", alternate = ["Out"])
    Out,
}
