/*
 * Loads exhibitor product categories from the repository, or yields null when there is no
 * repository.
 */
package com.teldelor.demo.exhibitor.list

internal suspend fun ExhibitorsListViewModel.prepareFiltersListCategories() = repository?.run {
    exhibitorProductCategories(false, null)
}
