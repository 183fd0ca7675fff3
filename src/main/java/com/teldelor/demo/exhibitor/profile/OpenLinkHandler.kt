/*
 * Exposes the activity's openLink as a (String) -> Unit callback.
 */
package com.teldelor.demo.exhibitor.profile

internal class OpenLinkHandler(
    private val activity: ExhibitorProfileActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.openLink(url)
    }
}
