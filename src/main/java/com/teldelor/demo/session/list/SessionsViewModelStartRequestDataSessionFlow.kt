package com.teldelor.demo.session.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

// Combines the latest values of all flows and lets the view model apply them before each emission.
internal class SessionsViewModelStartRequestDataSessionFlow(private val flows: Array<Flow<Any?>>, private val model: SessionsViewModel
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // combineTransform waits until every flow has emitted once, then reruns with all latest
        // values whenever any flow emits.
        combineTransform<Any?, Unit>(*flows) {
            model.combineRequestValues(this, it)
        }.collect(collector)
    }
}
