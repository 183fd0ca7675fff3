/*
 * Parses a day string with the shared day formatter into the start of that day in the event time
 * zone; any exception is logged and yields null.
 */
package com.teldelor.demo.session.list

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import java.time.LocalDate
import java.time.ZonedDateTime

suspend fun parseDayToSelect(it: String): ZonedDateTime? = try {
    LocalDate.parse(it, SessionsListViewModel.dayFormatter)?.atStartOfDay(AppDelegate.instance.eventZoneId)
} catch (e: Exception) {
    Log.e(SessionsListViewModel.TAG, "ZonedDateTime.parse($it, ${SessionsListViewModel.dayFormatter})", e)
    null
}
