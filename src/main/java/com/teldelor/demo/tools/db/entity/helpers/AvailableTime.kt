/*
 * Room result holding a from and to pair of Long times, read from the time_from and time_to
 * columns.
 */
package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo

data class AvailableTime(
    @ColumnInfo(name = "time_from")
    val timeFrom: Long,
    @ColumnInfo(name = "time_to")
    val timeTo: Long
)
