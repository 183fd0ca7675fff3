/*
 * Maps the exhibitor_product_favorite_category view, which gives every category with a count of
 * its linked exhibitors whose account id is in user_connection.
 */
package com.teldelor.demo.tools.db.entity.views

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

@DatabaseView(
    viewName = "exhibitor_product_favorite_category",
    value = "SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id"
)
/**
 * An exhibitor adds 1 only when exhibitor.account matches a user_connection id, so a null or
 * unmatched account adds 0. A category with three exhibitors, one of them connected, gets items 1.
 */
data class ExhibitorProductFavoriteCategory(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "parent")
    val parent: Long?,
    @ColumnInfo(name = "items")
    val items: Int
)
