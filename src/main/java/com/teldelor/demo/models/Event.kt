/*
 * Models an event for Gson and holds the Gson setup that reads and writes it. Zoned times are
 * written as epoch seconds and read back from either epoch seconds or zoned text. Zones are
 * written as their ids. The menu interface is built by its own deserializer. toString emits this
 * same JSON, and parseEvent reads it back. updateFrom overwrites only config and permissions in
 * place.
 */
package com.teldelor.demo.models

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.menu.ApplicationMenuDeserializer
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** An event (fair, conference) of the application, as the events list sends it. */
data class Event(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("place_id") val placeId: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("time_zone") val timeZone: ZoneId? = null,
    @SerializedName("start") val start: ZonedDateTime? = null,
    @SerializedName("end") val end: ZonedDateTime? = null,
    @SerializedName("web_url") val webUrl: String? = null,
    @SerializedName("api_url") val apiUrl: String? = null,
    @SerializedName("img_url") val imgUrl: String? = null,
    @SerializedName("tags") val tags: List<Tag>? = null,
    @SerializedName("multilogin") val multilogin: Boolean = false,
    @SerializedName("related_events") val relatedEvents: List<Long>? = null,
    @SerializedName("community") val community: Boolean = false,
    @SerializedName("config") var config: Config? = null,
    @SerializedName("permissions") var permissions: List<EventPermissions>? = null,
    @SerializedName("sponsors_count") val sponsorsCount: Int = 0,
    @SerializedName("hide_filter_is_new") val hideFilterIsNew: Boolean = false,
) {

    /** The rules for users of one visitor [userCategory] (null: the rules for any other user). */
    data class EventPermissions(
        @SerializedName("user_category") val userCategory: Long? = null,
        @SerializedName("items") val items: List<PermissionItem>? = null
    )

    /** Takes the server's newer config and permissions. */
    fun updateFrom(other: Event) {
        /**
         * Only these two fields are mutable, so every other field keeps this event's value.
         */
        config = other.config
        permissions = other.permissions
    }

    data class Tag(@SerializedName("title") val title: String? = null)

    data class EventWrap(@SerializedName("exhibitions") val exhibitions: List<Event>? = null)

    /** The form [parseEvent] reads back. */
    override fun toString(): String = gson.toJson(this)

    companion object {
        /**
         * The zone adapter is registered for the type hierarchy because ZoneId.of returns
         * subclasses such as ZoneOffset. nullSafe lets both adapters handle JSON null.
         */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, EpochSecondsAdapter().nullSafe())
            .registerTypeHierarchyAdapter(ZoneId::class.java, ZoneIdAdapter().nullSafe())
            .registerTypeAdapter(ApplicationMenuInterface::class.java, ApplicationMenuDeserializer())
            .create()

        /**
         * The TypeToken keeps the List<Event> element type at run time. Gson returns null for
         * empty input.
         */
        fun parseEvents(json: String): List<Event>? =
            gson.fromJson(json, object : TypeToken<List<Event>>() {}.type)

        fun parseEvent(json: String): Event? = gson.fromJson(json, Event::class.java)

        fun eventsToJson(events: List<Event>): String = gson.toJson(events)
    }

    // start and end travel as epoch seconds, in UTC
    private class EpochSecondsAdapter : TypeAdapter<ZonedDateTime>() {
        /**
         * The zone is dropped: a time at +02:00 comes back as the same instant at UTC.
         */
        override fun write(out: JsonWriter, value: ZonedDateTime) {
            out.value(value.toEpochSecond())
        }

        /**
         * A string is parsed as zoned date-time text, and anything else is read as a long of epoch
         * seconds.
         */
        override fun read(reader: JsonReader): ZonedDateTime =
            if (reader.peek() == JsonToken.STRING) ZonedDateTime.parse(reader.nextString())
            else ZonedDateTime.ofInstant(Instant.ofEpochSecond(reader.nextLong()), ZoneOffset.UTC)
    }

    private class ZoneIdAdapter : TypeAdapter<ZoneId>() {
        override fun write(out: JsonWriter, value: ZoneId) {
            out.value(value.id)
        }

        /**
         * Expects a zone id string; an unknown id makes ZoneId.of throw.
         */
        override fun read(reader: JsonReader): ZoneId = ZoneId.of(reader.nextString())
    }
}
