package com.teldelor.demo.session.list

import com.teldelor.libraries.utils.extension.secondsToZonedDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.withContext

/**
 * Helper. Converting of sessions start timestamp to list of days.
 * @param items - full list of session start timestamps
 * @param eventZone - ZoneId of current event
 * @return List<ZonedDateTime> with truncated duplicates of days
 * */
internal suspend fun SessionsViewModel.truncatedDaysList(
    items: List<Long>,
    eventZone: ZoneId
): List<ZonedDateTime> = withContext(contextDefault) {
    // Each timestamp becomes midnight in eventZone, repeated days collapse, and the days are
    // sorted. Three sessions on two days give two entries.
    items.map { startSeconds ->
        // events results always in ZonedDateTime format
        startSeconds.secondsToZonedDateTime(eventZone)
            .truncatedTo(ChronoUnit.DAYS)
    }.toSet().sorted()
}
