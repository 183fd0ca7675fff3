/*
 * Reads all product and media link rows and deletes them by product.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationProductMediaDAO : BaseDAO<RelationProductMediaEntity>() {

    /**
     * Emits the whole link table again after any change.
     */
    @Query("SELECT * FROM relation_product_media")
    abstract fun getAll(): Flow<List<RelationProductMediaEntity>>

    /**
     * Drops every media link of the given product.
     */
    @Query("DELETE FROM relation_product_media WHERE product=:product")
    abstract fun deleteByProduct(product: Long)

    /**
     * Deletes the links of all the listed products in one statement; an empty list removes
     * nothing.
     */
    @Query("DELETE FROM relation_product_media WHERE product IN (:productIds)")
    abstract fun deleteByProduct(productIds: List<Long>)
}
