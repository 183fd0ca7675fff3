package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

/** A chat message with the account that wrote it (when known). */
data class MessageOwner(
    @Embedded
    val message: UserChatMessageEntity,
    @Relation(entity = AccountEntity::class, parentColumn = "owner_id_long", entityColumn = "id")
    val account: Account?,
)
