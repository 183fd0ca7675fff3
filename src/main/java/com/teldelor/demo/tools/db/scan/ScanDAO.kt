/*
 * Gives Room access to the scan_store table and its scan_product links. It covers partial updates
 * of progress, server ids and accounts, selecting unsent scans, deleting, and reading scans as
 * flows. insertScan writes a scan and its products in one transaction.
 */
package com.teldelor.demo.tools.db.scan

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.entity.update.ScanProgressUpdate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ScanDAO : BaseDAO<ScanEntity>() {

    @Update(entity = ScanEntity::class)
    abstract fun updateProgress(update: ScanProgressUpdate)

    @Update(entity = ScanEntity::class)
    abstract fun updateScanAccount(update: ScanEntity.UpdateScanAccount)

    @Update(entity = ScanEntity::class)
    abstract fun updateAccount(update: ScanEntity.UpdateAccount)

    /**
     * Unsent means sendProgress false and no server scan_id; each scan is loaded with its
     * products, hence the transaction.
     */
    @Transaction
    @Query("SELECT * FROM scan_store WHERE sendProgress = 0 AND scan_id IS NULL")
    abstract fun scansToSend(): List<ScanWithProducts>

    @Query("DELETE FROM scan_store WHERE event = :event AND user = :user AND id IN (:ids)")
    abstract fun deleteById(event: Long, user: Long, ids: List<Long>)

    /**
     * account >= 0 leaves out negative account ids, and DISTINCT lists each id once.
     */
    @Query("SELECT DISTINCT account FROM scan_store WHERE event = :event AND user = :user AND account >= 0")
    abstract fun scannedAccountIds(event: Long, user: Long): Flow<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProducts(list: List<ScanProductRelation>)

    /** Stores a scan with the products noted with it; a scan already stored is left as it is. */
    @Transaction
    open fun insertScan(scan: ScanEntity, products: List<Long>?) {
        // insertIgnore returns -1 when a unique index rejects the row, so products are linked only
        // to a newly stored scan; a null products list links none.
        val id = insertIgnore(scan)
        if (id != -1L) insertProducts(products.orEmpty().map { ScanProductRelation(id, it) })
    }

    @Transaction
    @Query("SELECT * FROM scan_store WHERE event = :event AND user = :user ORDER BY time DESC")
    abstract fun scannedBadges(event: Long, user: Long): Flow<List<ScanAccountDbModel>>

    @Transaction
    @Query("SELECT * FROM scan_store WHERE id = :id")
    abstract fun scanById(id: Long): Flow<ScanAccountDbModel?>
}
