/*
 * Lets Gson accept a string list given either as a JSON array or as one ';'-separated string such
 * as "a;b", which yields a and b.
 */
package com.teldelor.demo.models.badge

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StringSetDeserializer : JsonDeserializer<List<String>> {
    override fun deserialize(element: JsonElement?, type: Type, context: JsonDeserializationContext?): List<String> {
        val list: List<String>? = when {
            element?.isJsonArray == true -> {
                val listType = object : TypeToken<List<String>>() {}.type
                context?.deserialize(element, listType)
            }
            // A primitive holds the values as one ';'-separated string
            element?.isJsonPrimitive == true -> element.asString?.split(";")
            else -> null
        }
        // Null input or any other JSON kind, such as an object, reaches ArrayString as null.
        return ArrayString(list)
    }
}
