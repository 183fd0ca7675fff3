/*
 * Refreshes recommendation items with the current color timestamp, user account and messaging and
 * meeting flags, returning the source list untouched, possibly null, when updateColors is false.
 * The per-item work runs on the default context and produces copies of the wrappers rather than
 * altering them.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import kotlinx.coroutines.withContext

internal suspend fun <T : FavoriteInterface> FilterableViewModel<T>.prepareRecommendationList(
    updateColors: Boolean,
    config: Config?,
): List<FilterItemWrapper<T>>? {
    val list = recommendationSourceList
    if (!updateColors) return list
    // The timestamp, user and permissions are read once before switching context, so all copies
    // share the same values.
    val colorTime = colorLastTime
    val user = AppDelegate.getInstance().user
    val userPermissions = config?.userPermissions

    return withContext(contextDefault) {
        val scannedList = scannedListSource
        val enableMessaging = config?.isEnableMessaging ?: false
        list?.map {
            val id = it.item.id

            val scanned = scannedList.contains(id)

            val itemParams: PermissionParametersInterface? =
                (it.item as? PermissionParametersInterface)

            // Messaging needs the config flag first, so a null config disables it everywhere; a
            // scanned item then enables it regardless of permissions, as it does meetings.
            val itemMessage = enableMessaging &&
                    (scanned || (itemParams?.isEnableSendMessage(userPermissions) ?: false))
            val itemMeeting =
                scanned || (itemParams?.isEnableMeeting(userPermissions) ?: false)


            it.copy(
                colorLastTime = colorTime,
                userAccount = user?.account?.account,
                isEnableSendMessage = itemMessage,
                isEnableMeeting = itemMeeting,
            )
        }
    }
}
