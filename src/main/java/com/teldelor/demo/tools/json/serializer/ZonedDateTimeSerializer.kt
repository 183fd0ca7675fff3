/*
 * Gson adapter that writes a ZonedDateTime as ISO text with offset and bracketed zone. It reads
 * either that text or a number of epoch seconds, which comes back in UTC.
 */
package com.teldelor.demo.tools.json.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** An ISO-8601 date-time with offset (and zone, if any); read also from epoch seconds (UTC). */
class ZonedDateTimeSerializer : JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

    override fun serialize(src: ZonedDateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(src))

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZonedDateTime {
        val primitive = json.asJsonPrimitive
        return if (primitive.isNumber) {
            // A number is read as epoch seconds fixed at offset Z, so 60 is one minute past the
            // epoch, in UTC.
            Instant.ofEpochSecond(primitive.asLong).atZone(ZoneOffset.UTC)
        } else {
            // ISO_ZONED_DATE_TIME accepts the bracketed region id after the offset, so text
            // written by serialize comes back with its zone as well as its offset.
            ZonedDateTime.parse(primitive.asString, DateTimeFormatter.ISO_ZONED_DATE_TIME)
        }
    }
}
