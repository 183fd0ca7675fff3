package com.teldelor.demo.tools.db

import androidx.room.TypeConverter
import com.teldelor.demo.tools.db.entity.helpers.FieldType
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class Converters {

    @TypeConverter
    fun fromZonedDateTime(value: ZonedDateTime?): Long? = value?.toInstant()?.epochSecond

    @TypeConverter
    fun toZonedDateTime(value: Long?): ZonedDateTime? =
        value?.let { ZonedDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault()) }

    @TypeConverter
    fun fromFieldType(value: FieldType): String = value.name

    @TypeConverter
    fun toFieldType(value: String): FieldType = FieldType.of(value)
}
