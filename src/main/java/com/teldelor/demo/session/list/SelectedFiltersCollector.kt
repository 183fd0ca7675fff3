/*
 * For each selected-filter map, replaces the running session-days collection with a new one for
 * that map, launched in the given scope.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.filterselection.FilterModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SelectedFiltersCollector(
    private val viewModel: SessionsViewModel,
    private val scope: CoroutineScope,
    private val isRequestedData: Ref.BooleanRef
) {
    suspend operator fun invoke(map: Map<Int, Set<FilterModel>>) {
        // Cancelling first stops lists built from the old filters from reaching the view model.
        viewModel.sessionDaysJob?.cancel()
        // Each new collector gets the same flag, so once it is set it stays set across filter
        // changes.
        val collector = DaysLongListCollector(isRequestedData, viewModel)
        viewModel.sessionDaysJob = viewModel.sessionDays(map)
            .onEach(collector::invoke)
            .launchIn(scope)
    }
}
