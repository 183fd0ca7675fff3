package com.teldelor.demo.session.list

import kotlinx.coroutines.flow.Flow

// Creates the array that holds the latest value of each combined flow.
internal class SessionsViewModelCombineArray(private val flows: Array<Flow<*>>) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> {
        // One null slot per flow; the size always matches flows.
        return arrayOfNulls(flows.size)
    }
}
