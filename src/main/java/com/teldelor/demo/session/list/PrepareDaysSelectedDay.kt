/*
 * Picks the day to select from the view model's choice for the list, or the current time in the
 * event zone when that choice is null, then passes it through nearestDay with the list.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.nearestDay
import java.time.ZonedDateTime

@Suppress("INVISIBLE_REFERENCE")
internal class PrepareDaysSelectedDay(
    private val viewModel: SessionsViewModel,
    private val list: List<ZonedDateTime>
) {
    suspend operator fun invoke(): ZonedDateTime {
        return (viewModel.dayToSelect(list) ?: ZonedDateTime.now(AppDelegate.getInstance().eventZoneId)).nearestDay(list)
    }
}
