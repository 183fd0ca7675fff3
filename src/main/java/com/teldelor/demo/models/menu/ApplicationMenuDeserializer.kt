package com.teldelor.demo.models.menu

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads a menu entry: an object with "items" is a [Section], a "custom_block" item a
 * [CustomBlockMenuItem], a "social" item a [SocialMenuItem], any other item an [ApplicationMenuItem].
 */
class ApplicationMenuDeserializer : JsonDeserializer<ApplicationMenuInterface> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApplicationMenuInterface {
        if (!json.isJsonObject) throw JsonParseException("not a menu entry: $json")
        val obj = json.asJsonObject
        return when {
            obj.has("items") -> Section(
                title = obj.get("title")?.takeIf { it.isJsonPrimitive }?.asString,
                items = obj.getAsJsonArray("items")?.map { deserialize(it, typeOfT, context) as ApplicationMenuItemBase }
            )
            obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString == "custom_block" ->
                context.deserialize(obj, CustomBlockMenuItem::class.java)
            obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString == "social" -> context.deserialize(obj, SocialMenuItem::class.java)
            else -> context.deserialize(obj, ApplicationMenuItem::class.java)
        }
    }
}
