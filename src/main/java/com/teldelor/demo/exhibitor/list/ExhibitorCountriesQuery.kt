/*
 * Suspending fetch of exhibitor countries from the view model's repository; returns null when that
 * repository is null.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.tools.db.entity.helpers.CountryHelper

class ExhibitorCountriesQuery(private val model: ExhibitorsListViewModel) {
    suspend operator fun invoke(): List<CountryHelper>? {
        return model.repository?.exhibitorCountries()
    }
}
