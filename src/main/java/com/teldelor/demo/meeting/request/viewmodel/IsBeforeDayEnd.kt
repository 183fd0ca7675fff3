/*
 * Tests whether a time falls strictly before the end time given at construction; an equal time
 * returns false.
 */
package com.teldelor.demo.meeting.request.viewmodel

import java.time.ZonedDateTime

internal class IsBeforeDayEnd(private val toTime: ZonedDateTime) : (ZonedDateTime) -> Boolean {
    /**
     * Strict bound: 9:00 to 12:00 yields 9:00, 10:00 and 11:00, not 12:00.
     */
    override fun invoke(it: ZonedDateTime): Boolean = it.isBefore(toTime)
}
