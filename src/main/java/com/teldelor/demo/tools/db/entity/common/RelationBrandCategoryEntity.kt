/*
 * Joins brands to categories, one row per pair, keyed by both ids.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Only brand has a foreign key: deleting a brand deletes its rows here, checked at commit, while
 * category ids are not checked against any table.
 */
@Entity(
    tableName = "relation_brand_category",
    primaryKeys = ["category", "brand"],
    indices = [
        Index(value = ["category", "brand"], unique = true),
        Index(value = ["brand"]),
        Index(value = ["category"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = BrandEntity::class,
            parentColumns = ["id"],
            childColumns = ["brand"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
data class RelationBrandCategoryEntity(
    @ColumnInfo(name = "brand")
    var brand: Long = 0,
    @ColumnInfo(name = "category")
    var category: Long = 0
)
