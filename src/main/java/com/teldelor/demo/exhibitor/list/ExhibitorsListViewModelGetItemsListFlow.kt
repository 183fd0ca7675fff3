package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

// Empty action run on the collector of the items list flow.
internal suspend fun FlowCollector<List<Account>>.collectItemsList() {
}
