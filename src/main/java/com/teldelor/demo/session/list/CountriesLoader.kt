/*
 * Turns accounts into country entries, keeping only the accounts that have both a country id and a
 * country.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.CountryHelper

class CountriesLoader(private val items: List<Account>) {

    suspend fun load(): List<CountryHelper> {
        val countries = arrayListOf<CountryHelper>()
        // Duplicates stay: two accounts in the same country give two entries, in account order.
        items.forEach { account ->
            val item = account.account.countryId?.let { countryId ->
                account.country?.let {
                    // The id is widened with toLong.
                    CountryHelper(countryId.toLong(), it)
                }
            }
            item?.let {
                countries.add(it)
            }
        }
        return countries.toList()
    }
}
