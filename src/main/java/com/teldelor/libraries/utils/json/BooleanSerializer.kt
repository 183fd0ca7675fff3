/*
 * Gson reads a loosely typed flag into a Boolean and writes it back as a JSON true or false. The
 * companion's parse holds all reading rules, so BooleanIntSerializer reads exactly the same forms.
 */
package com.teldelor.libraries.utils.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads a boolean given as true/false, as a number (0 is false) or as a string of either
 * ("1", "0", "true"); anything else is false.
 */
class BooleanSerializer : JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    /**
     * A null src writes false, so the output is always a JSON boolean.
     */
    override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src == true)

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean =
        parse(json)

    companion object {
        internal fun parse(json: JsonElement?): Boolean {
            // JSON null, objects and arrays are not primitives, so each of them reads as false.
            val primitive = json?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return false
            // For strings, surrounding blanks are trimmed first, so " 1 " is true, while "yes" and
            // "" are false.
            return when {
                primitive.isBoolean -> primitive.asBoolean
                // Any non-zero number is true, e.g. 2 or 0.5; 0 and 0.0 are false.
                primitive.isNumber -> primitive.asDouble != 0.0
                else -> primitive.asString.trim().let { s ->
                    s.equals("true", ignoreCase = true) || (s.toDoubleOrNull()?.let { it != 0.0 } ?: false)
                }
            }
        }
    }
}
