package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.update.AccountSignatureUpdate

@Dao
abstract class AccountDAO : BaseDAO<AccountEntity>() {

    @Update(entity = AccountEntity::class)
    abstract fun updateSignature(update: AccountSignatureUpdate)

    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun getById(id: Long): AccountEntity?
}
