package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity

@Dao
abstract class UserNotificationDAO : BaseDAO<UserNotificationEntity>() {

    @Update(entity = UserNotificationEntity::class)
    abstract fun updateRead(update: UserNotificationEntity.UserNotificationReadedUpdate)

    @Query("SELECT * FROM user_notification WHERE id = :id")
    abstract fun getById(id: Int): UserNotificationEntity?

    @Query("SELECT * FROM user_notification WHERE uuid = :uuid LIMIT 1")
    abstract fun getByUUID(uuid: String): UserNotificationEntity?
}
