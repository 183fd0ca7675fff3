package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity

/** A notification of the list; its type (type_id, the index of the push type name) says what it is about. */
open class NotificationContainer(val notification: UserNotificationEntity) : NotificationItem {

    companion object {
        /** connect_profile, fav_product, connect_exhibitor, fav_brand: the sender's account can be added to contacts. */
        val accountRelations = listOf("0", "1", "2", "31")
        /** A meeting was confirmed, cancelled, must be rescheduled, or its online room opens. */
        val meetingStatusRelations = listOf("7", "9", "11", "12", "18", "21", "22", "24", "30")
        /** A meeting was suggested or rescheduled: it can be confirmed or cancelled. */
        val meetingRelations = listOf("8", "10", "13", "14")
        val sessionRelations = listOf("3", "4", "5", "6", "19", "23", "26", "27", "28", "29")
        val chatRelations = listOf("16", "17", "20", "25")
        val adminRelations = listOf("15")

        fun fromNotificationDb(item: NotificationDbModel): NotificationContainer = when (item.notification.typeId) {
            in accountRelations -> NotificationAccount(item.notification, item.account, item.connection != null)
            in meetingRelations -> NotificationSuggest(item.notification, item.meeting)
            else -> NotificationContainer(item.notification)
        }
    }
}

/** A notification from an account, which the user may add to or remove from contacts. */
class NotificationAccount(
    notification: UserNotificationEntity,
    val account: AccountEntity?,
    val isFavorite: Boolean,
) : NotificationContainer(notification)

/** A meeting suggestion, which the user may confirm or cancel. */
class NotificationSuggest(notification: UserNotificationEntity, val meeting: UserMeetingEntity?) : NotificationContainer(notification)
