/*
 * Room type converters that turn app types into column values and back: times become epoch
 * seconds, field types their names, query filters Gson JSON, and message directions their ordinal.
 * Each pair must stay an exact inverse, because Room uses one function to write a column and the
 * other to read it.
 */
package com.teldelor.demo.tools.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.teldelor.demo.tools.db.entity.helpers.FieldType
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import com.teldelor.demo.tools.utils.links.QueryFilter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class Converters {

    /**
     * Keeps whole seconds only and drops the zone, so a value read back is the same instant in the
     * device's default zone, not the zone it was saved with.
     */
    @TypeConverter
    fun fromZonedDateTime(value: ZonedDateTime?): Long? = value?.toInstant()?.epochSecond

    @TypeConverter
    fun toZonedDateTime(value: Long?): ZonedDateTime? =
        value?.let { ZonedDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault()) }

    @TypeConverter
    fun fromFieldType(value: FieldType): String = value.name

    @TypeConverter
    fun toFieldType(value: String): FieldType = FieldType.of(value)

    /** Stored as its JSON, e.g. {"value":3,"type":"Hall"}. */
    @TypeConverter
    fun fromQueryFilter(value: QueryFilter?): String? = value?.let { Gson().toJson(it, QueryFilter::class.java) }

    @TypeConverter
    fun toQueryFilter(value: String?): QueryFilter? = value?.let { Gson().fromJson(it, QueryFilter::class.java) }

    /** Stored as its index: 0 = In, 1 = Out. */
    @TypeConverter
    fun fromChatMessageDirection(value: ChatMessageDirection?): Int? = value?.ordinal

    /**
     * An index outside the enum gives null instead of throwing; for example, a stored 5 reads as
     * null. Reordering the enum would change what existing rows mean.
     */
    @TypeConverter
    fun toChatMessageDirection(value: Int?): ChatMessageDirection? = value?.let { ChatMessageDirection.values().getOrNull(it) }
}
