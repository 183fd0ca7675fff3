/*
 * One start time, with flags for whether it is selected and whether it can be picked.
 */
package com.teldelor.demo.meeting.request.viewmodel.container

import java.time.ZonedDateTime

data class TimeContainer(val time: ZonedDateTime, val selected: Boolean, val enabled: Boolean)
