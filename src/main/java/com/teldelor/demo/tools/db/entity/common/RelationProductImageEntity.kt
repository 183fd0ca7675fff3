/*
 * Joins products to content ids for images, one row per pair.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a product deletes its rows here; the deferred key is checked at commit.
 */
@Entity(
    tableName = "relation_product_image",
    primaryKeys = ["product", "content"],
    indices = [
        Index(value = ["product", "content"], unique = true),
        Index(value = ["product"]),
        Index(value = ["content"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["id"],
            childColumns = ["product"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
/**
 * The product id is read and written through the property exhibitor, because ColumnInfo, not the
 * property name, chooses the column.
 */
data class RelationProductImageEntity(
    @ColumnInfo(name = "product")
    var exhibitor: Long = 0,
    @ColumnInfo(name = "content")
    var content: Long = 0
)
