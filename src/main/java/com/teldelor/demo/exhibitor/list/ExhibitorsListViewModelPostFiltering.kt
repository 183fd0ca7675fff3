/*
 * Ranks sponsored exhibitors in a filtered list. Exhibitors whose sponsor has searchMark set are
 * sorted with sortExhibitorComparator and cut to sponsorsCount; matching items get a sponsorRank.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account

internal fun ExhibitorsListViewModel.postFilteringList(source: List<FilterItemWrapper<Account>>): List<FilterItemWrapper<Account>> {
    val exhibitors = source
        .mapNotNull {
            val entity = it.item
            entity.exhibitor?.takeIf {
                it.sponsor?.takeIf { it.searchMark } != null
            }
        }
        .sortedWith(sortExhibitorComparator)
        .take(sponsorsCount)

    return source.map {
        val entity = it.item
        val exhibitor = entity.exhibitor
        val idx = exhibitor?.run(exhibitors::indexOf)?: -1
        if (idx < 0) it
        else it.copy(
            sponsorRank = sponsorsCount - idx,
        )
    }
}
