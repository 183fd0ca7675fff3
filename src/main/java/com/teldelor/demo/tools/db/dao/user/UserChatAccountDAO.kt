/*
 * Group-chat membership rows keyed by correspondent_id. The class observes a chat's participants
 * as a Flow and changes the role of one member.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserChatAccountDAO : BaseDAO<UserChatAccountEntity>() {

    @Transaction
    @Query("SELECT * FROM user_group_chat_account WHERE correspondent_id = :chat")
    abstract fun participants(chat: String): Flow<List<ChatGroupParticipant>>

    /**
     * The update must match both the chat and the account id, so only that member's row in that
     * chat changes. If no row matches, nothing changes and no error is raised.
     */
    @Query("UPDATE user_group_chat_account SET role = :role WHERE correspondent_id = :chat AND id = :account")
    abstract fun setRole(chat: String, account: Long, role: ChatAccountRole)
}
