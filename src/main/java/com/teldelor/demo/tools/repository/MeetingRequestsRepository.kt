package com.teldelor.demo.tools.repository

import kotlinx.coroutines.flow.Flow

interface MeetingRequestsRepository {

    /** The start times (epoch seconds) at which a meeting as [data] describes can't be booked. */
    fun disabledTimes(data: CheckTimeRequestData): Flow<List<Long>>
}
