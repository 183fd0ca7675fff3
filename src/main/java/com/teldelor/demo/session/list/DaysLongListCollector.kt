/*
 * Starts recommendations on the first non-empty day list while the flag is unset, then hands every
 * list to the view model.
 */
package com.teldelor.demo.session.list

import kotlin.jvm.internal.Ref

internal class DaysLongListCollector(
    private val isRequestedData: Ref.BooleanRef,
    private val viewModel: SessionsViewModel
) {
    suspend operator fun invoke(list: List<Long>) {
        // Setting the shared flag stops later lists from starting recommendations again.
        if (!isRequestedData.element && list.isNotEmpty()) {
            isRequestedData.element = true
            viewModel.startRecommendations()
        }
        viewModel.handleDaysLongList(list)
    }
}
