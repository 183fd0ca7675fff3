/*
 * Orders time containers by their time in ascending order, and compareValues puts a null time
 * first.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.meeting.request.viewmodel.container.TimeContainer

class TimeContainerComparator : Comparator<TimeContainer> {
    override fun compare(a: TimeContainer, b: TimeContainer): Int {
        return compareValues(a.time, b.time)
    }
}
