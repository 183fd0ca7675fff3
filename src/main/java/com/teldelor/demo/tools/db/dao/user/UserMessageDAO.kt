/*
 * Works on chat messages in user_message. It offers batch read-flag updates by uuid, single-row
 * lookups by uuid or id, and a Flow of one chat's messages ordered by createtime, oldest first.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.helpers.MessageOwner
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMessageDAO : BaseDAO<UserChatMessageEntity>() {

    /**
     * Sets both flags on every listed message. Unknown uuids are skipped, and an empty list
     * changes nothing.
     */
    @Query("UPDATE user_message SET isRead = :isRead, readsendprogress = :readSendProgress WHERE uuid IN (:uuids)")
    abstract fun updateRead(uuids: List<String>, isRead: Boolean, readSendProgress: Boolean)

    /**
     * Returns the uuid of the newest message for this correspondent by createtime, or null when
     * there is none. If two messages share the latest createtime, either one may be returned.
     */
    @Query("SELECT uuid FROM user_message WHERE correspondent = :correspondent ORDER BY createtime DESC LIMIT 1")
    abstract fun lastKey(correspondent: String): String?

    @Query("SELECT * FROM user_message WHERE uuid = :uuid LIMIT 1")
    abstract fun byUuid(uuid: String): UserChatMessageEntity?

    @Query("SELECT chat_id FROM user_message WHERE id = :id LIMIT 1")
    abstract fun chatIdOf(id: Long): String?

    @Transaction
    @Query("SELECT * FROM user_message WHERE chat_id = :chat ORDER BY createtime")
    abstract fun messagesForChat(chat: String): Flow<List<MessageOwner>>
}
