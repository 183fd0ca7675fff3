package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProductDAO : BaseDAO<ProductEntity>() {

    @Query("SELECT id, title, signature FROM product WHERE exhibitor = :exhibitor ORDER BY title")
    abstract fun productsSimpleByExhibitor(exhibitor: Long): Flow<List<ProductSimpleDbModel>>

    @Query("SELECT * FROM product WHERE exhibitor = :exhibitor ORDER BY title")
    abstract fun productsEntityByExhibitor(exhibitor: Long): Flow<List<ProductEntity>>
}
