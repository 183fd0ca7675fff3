/*
 * Takes a flow collector and returns without calling emit on it.
 */
package com.teldelor.demo.session.list

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyFlowCollector {
    // Intentionally emits nothing.
    suspend operator fun invoke(collector: FlowCollector<Any?>) { }
}
