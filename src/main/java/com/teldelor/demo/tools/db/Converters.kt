package com.teldelor.demo.tools.db

import androidx.room.TypeConverter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class Converters {

    @TypeConverter
    fun fromZonedDateTime(value: ZonedDateTime?): Long? = value?.toInstant()?.epochSecond

    @TypeConverter
    fun toZonedDateTime(value: Long?): ZonedDateTime? =
        value?.let { ZonedDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault()) }
}
