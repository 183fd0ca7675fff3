/*
 * Gson adapter that writes a ZoneId as its id string and reads it back through ZoneId.of.
 */
package com.teldelor.demo.tools.json.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.ZoneId

/** A zone as its id ("Europe/Berlin", "+03:00"). */
class ZoneIdSerializer : JsonSerializer<ZoneId>, JsonDeserializer<ZoneId> {

    override fun serialize(src: ZoneId, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.id)

    /**
     * ZoneId.of throws a DateTimeException for an unknown or malformed id, and that exception
     * leaves the parse.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZoneId =
        ZoneId.of(json.asString)
}
