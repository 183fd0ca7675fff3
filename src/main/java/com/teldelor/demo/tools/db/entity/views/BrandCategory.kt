/*
 * Maps the brand_category view, which gives every category row with a count of the existing brands
 * linked to it.
 */
package com.teldelor.demo.tools.db.entity.views

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

@DatabaseView(
    viewName = "brand_category",
    value = "SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id"
)
/**
 * The LEFT JOINs keep unlinked categories with items 0, and a link to a missing brand adds 0.
 * Links to brands 3 and 9, with only 3 present, give items 1.
 */
data class BrandCategory(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "parent")
    val parent: Long?,
    @ColumnInfo(name = "items")
    val items: Int
)
