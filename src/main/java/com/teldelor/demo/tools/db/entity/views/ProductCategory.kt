/*
 * Maps the product_category view, which gives every category row with a count of the existing
 * products linked to it.
 */
package com.teldelor.demo.tools.db.entity.views

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

@DatabaseView(
    viewName = "product_category",
    value = "SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id"
)
/**
 * The LEFT JOINs keep unlinked categories with items 0, and a link to a missing product adds 0.
 * Links to products 5 and 6, with only 6 present, give items 1.
 */
data class ProductCategory(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "parent")
    val parent: Long?,
    @ColumnInfo(name = "items")
    val items: Int
)
