/*
 * Returns the container's guests as a new list sorted by title, or null when there is no list;
 * guests with equal titles keep their order.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.meeting.request.viewmodel.container.MeetingContainer
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.CoroutineScope

internal class SortedSelectedGuests(private val model: MeetingContainer) : suspend (CoroutineScope) -> List<Account>? {

    override suspend fun invoke(scope: CoroutineScope): List<Account>? = model.guestsList?.sortedBy { it.title }

}
