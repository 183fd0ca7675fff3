/*
 * Holds one brand row, keyed by id, with plain indices on name and exhibitor for lookups.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "brand",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["name"]),
        Index(value = ["exhibitor"])
    ]
)
/**
 * signature is the only non-null text column and defaults to an empty string; exhibitor may be
 * null.
 */
data class BrandEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "image")
    var image: String? = null,
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long? = null,
    @ColumnInfo(name = "info")
    var info: String? = null,
    @ColumnInfo(name = "web")
    var web: String? = null,
    @ColumnInfo(name = "signature")
    var signature: String = ""
)
