package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.utils.links.QueryFilter

/**
 * The unique (hash, filter) index rejects a repeated pair, but SQLite treats NULLs as distinct, so
 * rows with a null hash or filter are not blocked; the hash index serves hash-only lookups.
 */
@Entity(
    tableName = "link_hash",
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["hash", "filter"], unique = true),
        Index(value = ["hash"])
    ]
)
data class LinkHashEntity(
    @ColumnInfo(name = "hash")
    var hash: String? = null,
    @ColumnInfo(name = "filter")
    var filter: QueryFilter? = null,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Long = 0
)
