package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.CountryHelper
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.update.AccountSignatureUpdate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AccountDAO : BaseDAO<AccountEntity>() {

    @Update(entity = AccountEntity::class)
    abstract fun updateSignature(update: AccountSignatureUpdate)

    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun getById(id: Long): AccountEntity?

    @Transaction
    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun userAccount(id: Long): UserAccount?

    @Transaction
    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun userAccountFlow(id: Long): Flow<UserAccount?>

    @Query("SELECT id FROM visitor WHERE barCode = :code OR extBarcode = :code OR external_qr = :code LIMIT 1")
    abstract fun accountIdByBarcode(code: String): Long?

    @Query("SELECT DISTINCT country_id AS id, country AS name FROM visitor WHERE country_id IS NOT NULL AND country IS NOT NULL ORDER BY country")
    abstract fun countries(): List<CountryHelper>

    @Query("SELECT id FROM visitor WHERE id = :id")
    abstract fun checkId(id: Long): Long?

    @Query("SELECT TRIM(COALESCE(firstName, '') || ' ' || COALESCE(lastName, '')) FROM visitor WHERE id = :id")
    abstract fun title(id: Long): String?
}
