/*
 * A Gson adapter pair for BooleanInt. Writing emits the number 1 or 0. Reading delegates to
 * BooleanSerializer.parse, so both adapters accept the same inputs.
 */
package com.teldelor.libraries.utils.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes a [BooleanInt] as 1 or 0 and reads it back from the forms [BooleanSerializer] reads. */
class BooleanIntSerializer : JsonSerializer<BooleanInt>, JsonDeserializer<BooleanInt> {

    /**
     * A null src writes 0, the same as false.
     */
    override fun serialize(src: BooleanInt?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(if (src?.value == true) 1 else 0)

    /**
     * Malformed input yields BooleanInt(false) rather than an exception.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BooleanInt =
        BooleanInt(BooleanSerializer.parse(json))
}
