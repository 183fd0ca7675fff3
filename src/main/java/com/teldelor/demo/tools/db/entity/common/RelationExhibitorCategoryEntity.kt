/*
 * Joins exhibitors to categories, one row per pair, keyed by both ids.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * exhibitor and category are each indexed twice, once under an explicit name and once under a
 * generated one; id is indexed but is neither unique nor part of the key.
 */
@Entity(
    tableName = "relation_exhibitor_category",
    primaryKeys = ["exhibitor", "category"],
    indices = [
        Index(value = ["exhibitor", "category"], unique = true),
        Index(value = ["exhibitor"], name = "rel_exh_cat_exh_index"),
        Index(value = ["category"], name = "rel_exh_cat_cat_index"),
        Index(value = ["id"]),
        Index(value = ["exhibitor"]),
        Index(value = ["category"])
    ]
)
data class RelationExhibitorCategoryEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long = 0,
    @ColumnInfo(name = "category")
    var category: Long = 0
)
