/*
 * Reads all product and image link rows and deletes them for one product or several.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationProductImageDAO : BaseDAO<RelationProductImageEntity>() {

    /**
     * Flow of every link row, re-emitted on each table change.
     */
    @Query("SELECT * FROM relation_product_image")
    abstract fun getAll(): Flow<List<RelationProductImageEntity>>

    /**
     * Removes all image links of one product; a product with none is a no-op.
     */
    @Query("DELETE FROM relation_product_image WHERE product=:product")
    abstract fun deleteByProduct(product: Long)

    /**
     * Room binds each id separately; an empty list deletes nothing.
     */
    @Query("DELETE FROM relation_product_image WHERE product IN (:productIds)")
    abstract fun deleteByProduct(productIds: List<Long>)
}
