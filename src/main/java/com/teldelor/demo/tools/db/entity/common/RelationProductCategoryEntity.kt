/*
 * Joins products to categories under its own id.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The key is id alone, so the same product and category pair can appear twice under different ids.
 */
@Entity(
    tableName = "relation_product_category",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["product"]),
        Index(value = ["category"])
    ]
)
data class RelationProductCategoryEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "product")
    var product: Long = 0,
    @ColumnInfo(name = "category")
    var category: Long = 0
)
