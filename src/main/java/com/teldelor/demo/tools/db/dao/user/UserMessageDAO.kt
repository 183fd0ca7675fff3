package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

@Dao
abstract class UserMessageDAO : BaseDAO<UserChatMessageEntity>() {

    @Query("UPDATE user_message SET isRead = :isRead, readsendprogress = :readSendProgress WHERE uuid IN (:uuids)")
    abstract fun updateRead(uuids: List<String>, isRead: Boolean, readSendProgress: Boolean)

    @Query("SELECT uuid FROM user_message WHERE correspondent = :correspondent ORDER BY createtime DESC LIMIT 1")
    abstract fun lastKey(correspondent: String): String?

    @Query("SELECT * FROM user_message WHERE uuid = :uuid LIMIT 1")
    abstract fun byUuid(uuid: String): UserChatMessageEntity?
}
