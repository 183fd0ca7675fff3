/*
 * Joins exhibitors to activity categories, one row per pair, keyed by both ids.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting an exhibitor deletes its rows here, checked at commit; category ids are not checked
 * against any table.
 */
@Entity(
    tableName = "relation_exhibitor_category_activity",
    primaryKeys = ["exhibitor", "category"],
    indices = [
        Index(value = ["exhibitor", "category"], unique = true),
        Index(value = ["exhibitor"]),
        Index(value = ["category"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = ExhibitorEntity::class,
            parentColumns = ["id"],
            childColumns = ["exhibitor"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
data class RelationExhibitorCategoryActivityEntity(
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long = 0,
    @ColumnInfo(name = "category")
    var category: Long = 0
)
