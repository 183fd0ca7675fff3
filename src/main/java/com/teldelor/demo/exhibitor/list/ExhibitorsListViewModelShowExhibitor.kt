/*
 * Looks up an exhibitor on the IO context and publishes it as a one-shot event on _showExhibitor.
 * A profile request by id or name runs first; a pending deep-link QR runs after it and may replace
 * that event.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.main.ShowProfileInfo
import com.teldelor.demo.models.livedata.SingleEventInfo
import kotlinx.coroutines.withContext

internal suspend fun ExhibitorsListViewModel.showExhibitorAndDeepLink(showExhibitorInfo: ShowProfileInfo?) {
    showExhibitorInfo?.also {
        val res = when (it) {
            is ShowProfileInfo.ById -> withContext(contextIO) { repository?.exhibitorAccountById(it.id) }
            is ShowProfileInfo.ByName -> withContext(contextIO) { repository?.exhibitorBySlug(it.name) }
        }
        if (res != null) _showExhibitor.value = SingleEventInfo(res to null)
    }
    val deepLinkQR = deepLinkQR?: return
    val accountId = deepLinkQR.parentId?: deepLinkQR.id
    val res = withContext(contextIO) { repository?.exhibitorAccountById(accountId) }
    if (res != null) {
        _showExhibitor.value = SingleEventInfo(res to this.deepLinkQR)
        // Cleared only after a successful lookup, so a failed one stays pending.
        this.deepLinkQR = null
        AppDelegate.instance.user?.takeIf { it.person != null }?.also {
            // A person user whose own account is this exhibitor's does not favorite it; other
            // users have it marked favorite.
            val isModerator = AppDelegate.instance.user?.accountId == res.account.id
            if (!isModerator) res.changeFavorite(true, AppDelegate.instance.updateRepository)
        }
    }
}
