/*
 * Returns the day start of a session's start time, or null when the repository, session or start
 * is missing.
 */
package com.teldelor.demo.session.list

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

suspend fun sessionDayStart(viewModel: SessionsListViewModel, id: Long) : ZonedDateTime? {
    return viewModel.repository?.sessionById(id)
        ?.session
        ?.start
        ?.truncatedTo(ChronoUnit.DAYS)
}
