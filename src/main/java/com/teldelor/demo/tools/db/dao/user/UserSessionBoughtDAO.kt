/*
 * Room data-access object for UserSessionBoughtEntity. It adds nothing of its own to BaseDAO.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity

@Dao
abstract class UserSessionBoughtDAO : BaseDAO<UserSessionBoughtEntity>()
