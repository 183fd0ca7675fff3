/*
 * Moves a zoned time exactly one hour forward and keeps its zone.
 */
package com.teldelor.demo.meeting.request.viewmodel

import java.time.ZonedDateTime

internal object NextHour : (ZonedDateTime) -> ZonedDateTime {
    override fun invoke(it: ZonedDateTime): ZonedDateTime = it.plusHours(1)
}
