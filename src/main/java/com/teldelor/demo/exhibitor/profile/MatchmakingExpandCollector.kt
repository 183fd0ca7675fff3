/*
 * Maps the matchmaking expand state onto the expand button. The button is shown with a close or
 * expand label when the section can be toggled, and hidden when the state is None.
 */
package com.teldelor.demo.exhibitor.profile

import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import kotlinx.coroutines.flow.FlowCollector

internal class MatchmakingExpandCollector(
    private val activity: ExhibitorProfileActivity
) : FlowCollector<TagsExpandState> {
    override suspend fun emit(value: TagsExpandState) {
        when(value) {
            TagsExpandState.Expanded -> activity.binding.expandMatchmakingBtn.run {
                visible()
                // An expanded section shows closeChar, and a collapsed one shows expandChar.
                text = activity.closeChar
            }
            TagsExpandState.Collapsed -> activity.binding.expandMatchmakingBtn.run {
                visible()
                text = activity.expandChar
            }
            // Any state other than these three leaves the button as it was.
            TagsExpandState.None -> activity.binding.expandMatchmakingBtn.gone()
            else -> {}
        }
    }
}
