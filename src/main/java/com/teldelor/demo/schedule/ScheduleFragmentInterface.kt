/*
 * Gives a schedule tab the pager's shared view model, which its factory looks up.
 */
package com.teldelor.demo.schedule

import com.teldelor.demo.schedule.data.ScheduleSlidingViewModel

interface ScheduleFragmentInterface {
    fun commonViewModel(): ScheduleSlidingViewModel
}
