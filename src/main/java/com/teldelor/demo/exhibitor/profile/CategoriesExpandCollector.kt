/*
 * Passes each emitted categories expand state straight to the categories container on the
 * activity's binding, which handles how it is shown.
 */
package com.teldelor.demo.exhibitor.profile

import com.teldelor.demo.profile.TagsExpandState
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesExpandCollector(
    private val activity: ExhibitorProfileActivity
) : FlowCollector<TagsExpandState> {
    override suspend fun emit(value: TagsExpandState) {
        activity.binding.categoriesContainer.handleExpandedState(value)
    }
}
