/*
 * Works out a contact's connection, message and meeting action flags from four combined values,
 * writes them into the view model's state, and emits either the loaded contact or Unit.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.combineAccountState(
    os: Array<Any?>,
    contact: Account,
    model: EditContactViewModel
) {
    // Slots are positional: 0 user, 1 config, 2 contact details, 3 connections. A slot that is
    // missing or holds the wrong type becomes null.
    val userAccount = os.getOrNull(0) as? UserAccount
    val config = os.getOrNull(1) as? Config
    val contactInfo = os.getOrNull(2) as? Account
    val connections = os.getOrNull(3) as? List<*>
    val permissions: List<PermissionItem>? = config?.userPermissions
    val enableMessaging = config?.isEnableMessaging ?: false
    // Connection actions depend on the app-wide config, not the combined one
    val canConnectToUsers = if (userAccount != null && contact.account.id != userAccount.account.id) AppDelegate.instance.config?.isEnableConnection == true else false
    // With no connections list, the contact counts as not connected.
    val isConnection = connections?.contains(contact.id) ?: false
    // Example: connection allowed, messaging off and contact connected gives message false but
    // meeting true, since meetings ignore the messaging flag.
    val enableMessageAction = canConnectToUsers && enableMessaging && (isConnection || contact.isEnableSendMessage(permissions))
    val enableMeetingAction = canConnectToUsers && (isConnection || contact.isEnableMeeting(permissions))
    emit(
        if (contactInfo != null) {
            model._enableConnectionAction.value = canConnectToUsers
            model._enableMessageAction.value = enableMessageAction
            model._enableMeetingAction.value = enableMeetingAction
            model._ownCategoriesPersonInfo.value
            contactInfo
        } else {
            model._enableConnectionAction.value = false
            model._enableMessageAction.value = false
            model._enableMeetingAction.value = false
            Unit
        }
    )
}
