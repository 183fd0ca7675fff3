package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity

@Dao
abstract class UserChatCardDAO : BaseDAO<UserChatCardEntity>() {

    @Query("UPDATE user_chat_card SET local_deleted = 1 WHERE id = :id")
    abstract fun markDeleted(id: String): Int
}
