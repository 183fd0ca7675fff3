/*
 * Recomputes the messaging and meeting flags of wrapped items by the same rules buildItemWrappers
 * uses. It returns copies with the new flags, colour time and user account, and keeps every other
 * wrapper field. The input list is left unmodified.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.User
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage

internal fun <T> prepareDataResult(
    filteredItemsList: List<FilterItemWrapper<T>>,
    scannedItemsList: List<Long>,
    isEnableSendMessageAlways: Boolean,
    permissions: List<PermissionItem>?,
    currentTimeColor: Long,
    user: User?
): List<FilterItemWrapper<T>> {
    return filteredItemsList.map { item ->
        val parsed = item.item as? PermissionParametersInterface
        val scanned = (item.item as FavoriteInterface).id in scannedItemsList
        val isEnableSendMessage =
            isEnableSendMessageAlways && (scanned || (parsed?.isEnableSendMessage(permissions)
                ?: false))
        // A scanned id enables meetings whatever the messaging switch or permissions say.
        val isEnableMeeting = scanned || (parsed?.isEnableMeeting(permissions) ?: false)

        item.copy(
            colorLastTime = currentTimeColor,
            userAccount = user?.account?.account,
            isEnableSendMessage = isEnableSendMessage,
            isEnableMeeting = isEnableMeeting
        )
    }
}
