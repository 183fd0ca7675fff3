/*
 * A date and whether it is the selected day in the list.
 */
package com.teldelor.demo.meeting.request.viewmodel.container

import java.time.LocalDate

data class DayContainer(val date: LocalDate, val selected: Boolean)
