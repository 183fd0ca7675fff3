package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity

/** A row of the chat list: the chat card, the account the chat is with and whether unread messages wait in it. */
data class ChatCardHelper(
    @Embedded
    val chat: UserChatCardEntity?,
    @Relation(entity = AccountEntity::class, parentColumn = "correspondent", entityColumn = "id")
    val account: Account?,
    @ColumnInfo(name = "unread")
    val hasUnreadMessages: Boolean,
)
