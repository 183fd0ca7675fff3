/*
 * Chat cards are soft-deleted. markDeleted only sets local_deleted to 1, and both reads keep only
 * local_deleted = 0. A marked card therefore disappears from observers, but its row stays in the
 * table.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserChatCardDAO : BaseDAO<UserChatCardEntity>() {

    /**
     * Returns the number of rows changed, which is 0 when no card has this id.
     */
    @Query("UPDATE user_chat_card SET local_deleted = 1 WHERE id = :id")
    abstract fun markDeleted(id: String): Int

    /** The chats not deleted here, each with whether an incoming message in it is unread. */
    @Transaction
    @Query("SELECT *, EXISTS(SELECT 1 FROM user_message AS m WHERE m.chat_id = user_chat_card.id AND m.isRead = 0 AND m.direction = 0) AS unread FROM user_chat_card WHERE local_deleted = 0")
    abstract fun allChatCards(): Flow<List<ChatCardHelper>>

    /**
     * Emits null when the card does not exist or has been marked deleted.
     */
    @Transaction
    @Query("SELECT * FROM user_chat_card WHERE id = :id AND local_deleted = 0")
    abstract fun chatCard(id: String): Flow<ChatGroupCardHelper?>
}
