package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserBMEntity

@Dao
abstract class UserBMDAO : BaseDAO<UserBMEntity>() {

    @Query("DELETE FROM user_bm")
    abstract fun deleteAll()
}
