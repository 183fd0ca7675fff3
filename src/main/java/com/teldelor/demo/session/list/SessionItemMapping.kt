/*
 * Wraps each session in a FilterItemWrapper carrying the shared colorLastTime, the current user
 * account and the image placeholder setting.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun SessionsViewModel.mapSessionItems(list: List<SessionSealed>): List<FilterItemWrapper<SessionSealed>> {
    val user = userAccount
    return list.map {
        // Placeholders default to shown when the app config is null.
        FilterItemWrapper(
            item = it,
            colorLastTime = colorLastTime,
            showPlaceholder = AppDelegate.getInstance().config
                ?.showImagePlaceholders ?: true,
            userAccount = user
        )
    }
}
