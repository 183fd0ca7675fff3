package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import kotlinx.parcelize.Parcelize

/** A chat card with the account the chat is with (single chats) and the members of a group chat. */
@Parcelize
data class ChatGroupCardHelper(
    @Embedded
    val chat: UserChatCardEntity,
    @Relation(entity = AccountEntity::class, parentColumn = "correspondent", entityColumn = "id")
    val account: Account?,
    @Relation(parentColumn = "id", entityColumn = "correspondent_id")
    val accountInfo: List<UserChatAccountEntity>?,
) : Parcelable
