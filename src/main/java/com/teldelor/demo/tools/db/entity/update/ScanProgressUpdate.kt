/*
 * A scan id with its sendProgress column value.
 */
package com.teldelor.demo.tools.db.entity.update

import androidx.room.ColumnInfo

data class ScanProgressUpdate(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "sendProgress")
    val sendProgress: Boolean
)
