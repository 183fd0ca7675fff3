/*
 * Loads the person interest categories that match one filter group's category list, through the
 * view model's repository.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.models.config.filters.ProductGroupFilter
import com.teldelor.demo.tools.db.entity.helpers.PersonCategory

class InterestCategoryFiltersLoader(
    private val viewModel: SpeakersListViewModel,
    private val group: ProductGroupFilter
) {

    suspend fun load(): List<PersonCategory>? {
        // Null when no repository is set.
        return viewModel.repository?.personInterestCategories(group.categories)
    }
}
