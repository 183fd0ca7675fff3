/*
 * Maps a language id to its ISO name.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "language",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
/**
 * The property isoName is stored in the column ISO_name; the caller sets id, which is not
 * generated.
 */
data class LanguageEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "ISO_name")
    var isoName: String? = null
)
