/*
 * Suspending fetch of exhibitor category trees, passing false and the group's categories to the
 * repository; returns null when the view model's repository is null.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.models.config.filters.ProductGroupFilter
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree

class ExhibitorProductCategoriesQuery(private val model: ExhibitorsListViewModel, private val group: ProductGroupFilter) {
    suspend operator fun invoke(): List<CategoryTree>? {
        return model.repository?.exhibitorProductCategories(false, group.categories)
    }
}
