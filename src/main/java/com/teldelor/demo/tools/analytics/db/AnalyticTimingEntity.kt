package com.teldelor.demo.tools.analytics.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "timing")
@TypeConverters(AnalyticConverters::class)
data class AnalyticTimingEntity(
    @PrimaryKey
    val uuid: String,
    val original: String?,
    val destination: String?,
    val start: Long,
    val finish: Long,
    val event: Long?,
    val user: Long?,
    val fingerprint: String?,
    @ColumnInfo(name = "entity_type")
    val type: TimingEntityType?,
    val notificationId: Int? = null
)
