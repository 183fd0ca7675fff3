package com.teldelor.demo.tools.request.socket.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/** `{"action": "analytic", "status": true, "uuid": ...}` is a receipt; anything else carries chat data. */
class WsResponseDeserializer : JsonDeserializer<WsResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): WsResponse {
        if (!json.isJsonObject) throw JsonParseException("not a socket message: $json")
        val obj = json.asJsonObject
        val action = obj.get("action")?.takeIf { it.isJsonPrimitive }?.asString
        return if (action == WsResponse.ActionAnalytic) {
            WsResponse.WsResponseShort(
                status = obj.get("status")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false,
                uuid = obj.get("uuid")?.takeIf { it.isJsonPrimitive }?.asString
            )
        } else {
            WsResponse.WsResponseData(action, obj.get("data"))
        }
    }
}
