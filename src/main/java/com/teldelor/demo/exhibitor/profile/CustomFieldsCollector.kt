/*
 * Shows or hides the matchmaking container depending on whether custom fields are present, and
 * fills the custom fields list with those fields.
 */
package com.teldelor.demo.exhibitor.profile

import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import com.teldelor.demo.profile.customblock.CustomFieldContainer
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import kotlinx.coroutines.flow.FlowCollector

internal class CustomFieldsCollector(
    private val activity: ExhibitorProfileActivity
) : FlowCollector<List<CustomFieldContainer>?> {
    override suspend fun emit(value: List<CustomFieldContainer>?) {
        // A null list and an empty list are handled the same way: both hide the container and
        // leave the list's adapter untouched.
        if(value.isNullOrEmpty()) {
            activity.binding.matchmakingContainer.gone()
        } else {
            activity.binding.matchmakingContainer.visible()
            // If the activity has no adapter yet, a new one is built with a handler that sends
            // URLs to the activity's openLink; otherwise the existing adapter is updated in place.
            if (activity.customFieldsAdapter == null) {
                activity.binding.customFieldsList.adapter = CustomBlockAdapter(value, OpenLinkHandler(activity))
            } else {
                activity.customFieldsAdapter?.update(value)
            }
        }
    }
}
