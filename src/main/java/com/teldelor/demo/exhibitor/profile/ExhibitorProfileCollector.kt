/*
 * Connects five view model flows to their UI handlers. Each flow gets its handler through onEach
 * and is started with launchIn, so each runs as its own coroutine in the caller's scope and stops
 * when that scope is cancelled.
 */
package com.teldelor.demo.exhibitor.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Launches collection of the view model's state flows in the given scope. */
internal class ExhibitorProfileCollector(
    private val activity: ExhibitorProfileActivity
) {
    /**
     * Each call launches new coroutines, so calling this twice on one live scope collects every
     * flow twice.
     */
    fun invoke(scope: CoroutineScope) {
        activity.viewModel.favoriteObject
            .onEach(favoriteObjectCollector(activity))
            .launchIn(scope)
        activity.viewModel.isTagsExpanded
            .onEach(tagsExpandedCollector(activity))
            .launchIn(scope)
        // Class-based collectors are passed as ::emit references because onEach expects a suspend
        // function of the emitted value.
        activity.viewModel.customBlockManager.isMatchmakingExpanded
            .onEach(MatchmakingExpandCollector(activity)::emit)
            .launchIn(scope)
        activity.viewModel.customBlockManager.customFields
            .onEach(CustomFieldsCollector(activity)::emit)
            .launchIn(scope)
        activity.viewModel.categoriesExpandedState
            .onEach(CategoriesExpandCollector(activity)::emit)
            .launchIn(scope)
    }
}
