package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity

/** A member of a group chat with the account behind it. */
data class ChatGroupParticipant(
    @Embedded
    val chatUser: UserChatAccountEntity,
    @Relation(entity = AccountEntity::class, parentColumn = "id", entityColumn = "id")
    val account: Account?,
) : ChatParticipant
