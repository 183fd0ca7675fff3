/*
 * Joins brands to products, one row per pair, keyed by both ids.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * It has no foreign keys, so rows stay after a brand or product is deleted.
 */
@Entity(
    tableName = "relation_brand_product",
    primaryKeys = ["product", "brand"],
    indices = [
        Index(value = ["product", "brand"], unique = true),
        Index(value = ["product"]),
        Index(value = ["brand"])
    ]
)
data class RelationBrandProductEntity(
    @ColumnInfo(name = "product")
    var product: Long = 0,
    @ColumnInfo(name = "brand")
    var brand: Long = 0
)
