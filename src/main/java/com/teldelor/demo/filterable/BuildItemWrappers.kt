/*
 * Wraps each raw item for display in a FilterItemWrapper, in input order, and decides its
 * messaging and meeting flags. The flags combine the config's messaging switch, whether the item's
 * id is in the scanned list, and the permission checks of items that implement
 * PermissionParametersInterface. The model supplies the log tag and the last-time colour.
 */
package com.teldelor.demo.filterable

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage

/**
 * Constructs a list of [FilterItemWrapper] from the provided items, applying additional logic based on configuration,
 * user permissions, scanned items, and model-specific settings.
 */
internal fun <T> buildItemWrappers(
    config: Config?,
    items: List<T>,
    scannedItemsList: List<Long>,
    model: FilterableViewModel<T>
): List<FilterItemWrapper<T>> where T : Any, T : FavoriteInterface {
    val user = AppDelegate.getInstance().user
    val permissions = config?.userPermissions
    // A null config counts as messaging disabled, so every wrapper then gets isEnableSendMessage
    // false.
    val isEnableSendMessageAlways = config?.isEnableMessaging ?: false

    return items.mapTo(ArrayList(items.size)) { item ->
        val scanned = item.id in scannedItemsList
        Log.d(model.thisTag, "item: ${item.id}")

        // Items that don't implement this interface fail both permission checks, so only a scanned
        // id can enable their flags.
        val sendMessageCapability = item as? PermissionParametersInterface
        // With the switch on, an item that is not scanned and lacks permission gets false. With
        // the switch off, the result is false even for a scanned item.
        val sendMessageResult = isEnableSendMessageAlways &&
                (scanned || (sendMessageCapability?.isEnableSendMessage(permissions) ?: false))
        val meetingResult = scanned || (sendMessageCapability?.isEnableMeeting(permissions) ?: false)
        Log.d(model.thisTag, "itemMessage $sendMessageResult, itemMeeting $meetingResult")

        FilterItemWrapper(
            item = item,
            colorLastTime = model.colorLastTime,
            userAccount = user?.account?.account,
            isEnableSendMessage = sendMessageResult,
            isEnableMeeting = meetingResult,
            showPlaceholder = AppDelegate.getInstance().config?.showImagePlaceholders ?: true
        )
    }
}
