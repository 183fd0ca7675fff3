/*
 * Stores notifications and tracks their read flag in the column readed. It offers lookups by id or
 * uuid, three ways to mark notifications read, a live count of unread ones, and a feed filtered by
 * type.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.helpers.NotificationDbModel
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserNotificationDAO : BaseDAO<UserNotificationEntity>() {

    /**
     * This is a partial update. Room matches the row by the primary key inside
     * UserNotificationReadedUpdate and writes only that class's columns.
     */
    @Update(entity = UserNotificationEntity::class)
    abstract fun updateRead(update: UserNotificationEntity.UserNotificationReadedUpdate)

    @Query("SELECT * FROM user_notification WHERE id = :id")
    abstract fun getById(id: Int): UserNotificationEntity?

    @Query("SELECT * FROM user_notification WHERE uuid = :uuid LIMIT 1")
    abstract fun getByUUID(uuid: String): UserNotificationEntity?

    @Query("UPDATE user_notification SET readed = :read WHERE uuid = :uuid")
    abstract fun updateRead(read: Boolean, uuid: String)

    /**
     * Marks every notification whose id is at most lastId. For example, lastId 40 marks ids 12 and
     * 40 as read but leaves 41 unread.
     */
    @Query("UPDATE user_notification SET readed = 1 WHERE id <= :lastId")
    abstract fun updateAllRead(lastId: Int)

    /**
     * Re-emits whenever the table changes, so a badge bound to it stays current.
     */
    @Query("SELECT COUNT(*) FROM user_notification WHERE readed = 0")
    abstract fun unreadCount(): Flow<Int>

    /**
     * Newest first by time. An empty types list gives an empty feed.
     */
    @Transaction
    @Query("SELECT * FROM user_notification WHERE type_id IN (:types) ORDER BY time DESC")
    abstract fun notifications(types: List<String>): Flow<List<NotificationDbModel>>
}
