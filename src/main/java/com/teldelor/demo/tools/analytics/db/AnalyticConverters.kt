package com.teldelor.demo.tools.analytics.db

import androidx.room.TypeConverter

class AnalyticConverters {

    @TypeConverter
    fun fromTimingType(type: TimingEntityType?): String? = type?.name

    @TypeConverter
    fun toTimingType(value: String?): TimingEntityType? = value?.let { TimingEntityType.valueOf(it) }
}
