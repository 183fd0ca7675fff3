/*
 * Reads and stores user notifications by numeric id or uuid, and reads accounts by id, each call
 * forwarding to one DAO of the given Room database.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity

class DbNotificationRepository(private val db: AppDatabase) {

    fun notificationById(id: Int): UserNotificationEntity? = db.userNotificationDAO().getById(id)

    fun notificationByUUID(uuid: String): UserNotificationEntity? = db.userNotificationDAO().getByUUID(uuid)

    fun insert(entity: UserNotificationEntity) = db.userNotificationDAO().insert(entity)

    fun getAccount(id: Long): AccountEntity? = db.accountDao().getById(id)
}
