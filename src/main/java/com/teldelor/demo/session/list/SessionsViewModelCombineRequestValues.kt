/*
 * Unpacks the latest combined flow values by position into view model state, then emits one signal
 * to the collector.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SessionsViewModel.combineRequestValues(collector: FlowCollector<Unit>, it: Array<out Any?>) {
	// A missing or wrongly typed entry becomes null through getOrNull and the safe cast.
	userAccount = (it.getOrNull(0) as? UserAccount)?.account
	config = it.getOrNull(1) as? Config
	excludedList = it.getOrNull(2) as? List<Long>
	if (listReady) {
		updatePresentData()
	}
	collector.emit(Unit)
}
