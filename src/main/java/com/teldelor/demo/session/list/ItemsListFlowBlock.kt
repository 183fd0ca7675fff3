package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

class ItemsListFlowBlock {

    suspend fun run(block: FlowCollector<List<Account>>) {
        // Nothing is emitted to the collector here.
    }
}
