package com.teldelor.demo.tools.extension

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.permissions.PermissionItem

/**
 * The event's permission entry for this item's account category: the one naming the category,
 * else the one for any category (null). No permission list means no restriction.
 */
private fun PermissionParametersInterface.permission(permissions: List<PermissionItem>?): PermissionItem? =
    permissions?.let { list ->
        list.firstOrNull { it.category != null && it.category == accountCategory }
            ?: list.firstOrNull { it.category == null }
    }

fun PermissionParametersInterface.isEnableViewProfile(permissions: List<PermissionItem>?): Boolean =
    permissions == null || permission(permissions)?.profile == true

fun PermissionParametersInterface.isEnableMeeting(permissions: List<PermissionItem>?): Boolean =
    permissions == null || permission(permissions)?.meeting == true

fun PermissionParametersInterface.isEnableSendMessage(permissions: List<PermissionItem>?): Boolean =
    permissions == null || permission(permissions)?.message == true
