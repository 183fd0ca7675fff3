/*
 * Joins brands to exhibitors, one row per pair, keyed by both ids.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * It has no foreign keys, so rows stay after a brand or exhibitor is deleted.
 */
@Entity(
    tableName = "relation_brand_exhibitor",
    primaryKeys = ["exhibitor", "brand"],
    indices = [
        Index(value = ["exhibitor", "brand"], unique = true),
        Index(value = ["exhibitor"]),
        Index(value = ["brand"])
    ]
)
data class RelationBrandExhibitorEntity(
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long = 0,
    @ColumnInfo(name = "brand")
    var brand: Long = 0
)
