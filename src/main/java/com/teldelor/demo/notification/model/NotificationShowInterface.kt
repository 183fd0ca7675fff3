/*
 * Read-only notification data that any class can expose for showing.
 */
package com.teldelor.demo.notification.model

import com.teldelor.demo.notification.NotificationActionType

interface NotificationShowInterface {
    val id: Int
    val uuid: String?
    val actionType: NotificationActionType?
    val title: String?
    val body: String?
    val receiver: Long?
    val info: String?
}
