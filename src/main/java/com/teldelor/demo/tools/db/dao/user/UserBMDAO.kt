/*
 * Room access to the user_bm table. It can empty the table in one statement, or read every row as
 * a BMAccount inside a transaction.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.db.entity.user.UserBMEntity

@Dao
abstract class UserBMDAO : BaseDAO<UserBMEntity>() {

    @Query("DELETE FROM user_bm")
    abstract fun deleteAll()

    @Transaction
    @Query("SELECT * FROM user_bm")
    abstract fun bmAccounts(): List<BMAccount>
}
