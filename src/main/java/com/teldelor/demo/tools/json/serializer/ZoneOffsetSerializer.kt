/*
 * Gson adapter that writes a ZoneOffset as its id string and reads it back from either that string
 * or a plain number of seconds.
 */
package com.teldelor.demo.tools.json.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.ZoneOffset

/** An offset as its id ("+03:00", "Z"); read also from a number of seconds. */
class ZoneOffsetSerializer : JsonSerializer<ZoneOffset>, JsonDeserializer<ZoneOffset> {

    override fun serialize(src: ZoneOffset, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.id)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZoneOffset {
        val primitive = json.asJsonPrimitive
        // A number is taken as total seconds, so 10800 gives +03:00; a string goes through
        // ZoneOffset.of, so "Z" gives UTC. Either form beyond ±18 hours throws.
        return if (primitive.isNumber) ZoneOffset.ofTotalSeconds(primitive.asInt) else ZoneOffset.of(primitive.asString)
    }
}
