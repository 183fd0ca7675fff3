package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity

/** A stored notification with its sender's account and the meeting its action names (when it names one). */
data class NotificationDbModel(
    @Embedded
    val notification: UserNotificationEntity,
    @Relation(parentColumn = "creator", entityColumn = "id")
    val account: AccountEntity?,
    @Relation(parentColumn = "creator", entityColumn = "id")
    val connection: UserConnectionEntity?,
    @Relation(parentColumn = "action", entityColumn = "id")
    val meeting: UserMeetingEntity?,
)
