/*
 * Wraps each day in a SelectContainer marked selected when it equals day; a null source gives
 * null.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.models.livedata.SelectContainer
import java.time.ZonedDateTime

internal fun SessionsViewModel.buildDaysPresence(source: List<ZonedDateTime>?, day: ZonedDateTime, colorTime: Long): List<SelectContainer<ZonedDateTime>>? {
	return source?.map {
		SelectContainer(it, it == day, colorTime)
	}
}
