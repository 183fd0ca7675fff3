/*
 * Handles one emitted items list. It starts recommendations once per request flag and, for
 * non-embedded views, builds the filter list on the model's default context. It then builds the
 * wrappers inside cancelPreviousThenRun, stores them and notifies the model. isRequestedData is a
 * shared mutable ref, so the one-time start holds across repeated calls.
 */
package com.teldelor.demo.filterable

import android.util.Log
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlin.jvm.internal.Ref

internal suspend inline fun <T : FavoriteInterface> handleItemsList(
    model: FilterableViewModel<T>,
    isRequestedData: Ref.BooleanRef,
    config: Config?,
    itemsList: List<T>,
    scannedItemsList: List<Long>,
    coroutineScope: CoroutineScope
) {
    Log.d(model.thisTag, "# getItemsListFlow list: ${itemsList.size}")

    // Empty lists and embedded views leave the flag unset, so a later non-empty list can still
    // start recommendations.
    if (!model.isEmbeddedView && !isRequestedData.element && itemsList.isNotEmpty()) {
        isRequestedData.element = true

        // The old job is cancelled before being replaced, so only the newest recommendation flow
        // stays collected.
        model.recommendationsJob?.cancel()
        model.recommendationsJob = model.startRecommendations(config, scannedItemsList)
            ?.launchIn(coroutineScope)
    }

    if (!model.isEmbeddedView) {
        // Apply filtering in the background thread, then update LiveData on the main thread
        val filteredList =
            withContext(model.contextDefault) { prepareFilters(model, itemsList, this) }
        model._filterList.value = filteredList
    }

    val resultItems =
        model.controlledTransformList.cancelPreviousThenRun { // only this block will cancel
            withContext(model.contextDefault) {
                buildItemWrappers(
                    config,
                    itemsList,
                    scannedItemsList,
                    model
                )
            } // only this block will resume
        }
    // sourceItems is assigned before prepareData and onListReady run.
    model.sourceItems = resultItems
    model.prepareData()
    model.onListReady(resultItems.size)

    // The listReady check makes the idling resource decrement only once, on the first completed
    // list.
    if (!model.listReady) {
        model.listReady = true
        EspressoIdlingResource.decrement()
    }
}
