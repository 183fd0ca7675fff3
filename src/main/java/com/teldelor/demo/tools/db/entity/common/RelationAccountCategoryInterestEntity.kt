/*
 * Joins accounts to categories of interest, one row per pair; the composite primary key stores
 * each pair once.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The single-column indices speed lookups from either side.
 */
@Entity(
    tableName = "relation_visitor_category_interest",
    primaryKeys = ["account", "category"],
    indices = [
        Index(value = ["account", "category"], unique = true),
        Index(value = ["account"]),
        Index(value = ["category"])
    ]
)
data class RelationAccountCategoryInterestEntity(
    @ColumnInfo(name = "account")
    var account: Long = 0,
    @ColumnInfo(name = "category")
    var category: Long = 0
)
