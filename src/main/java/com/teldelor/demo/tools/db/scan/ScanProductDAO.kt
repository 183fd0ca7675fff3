/*
 * Reads and deletes the product ids linked to one scan through the scan_product id column.
 */
package com.teldelor.demo.tools.db.scan

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO

@Dao
abstract class ScanProductDAO : BaseDAO<ScanProductRelation>() {

    @Query("DELETE FROM scan_product WHERE id = :scan")
    abstract fun removeByScan(scan: Long)

    @Query("SELECT product FROM scan_product WHERE id = :scan")
    abstract fun getByScan(scan: Long): List<Long>
}
