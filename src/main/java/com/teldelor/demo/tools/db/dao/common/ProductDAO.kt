/*
 * Product queries in three shapes: light rows with id, title and signature, bare entities, and
 * ProductDbModel relations loaded under @Transaction. Products are selected by exhibitor, slug,
 * favourite, recommendation kind or brand, usually sorted by title. Flow forms re-emit when the
 * tables they read change. The single-row blocking forms return null when nothing matches.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProductDAO : BaseDAO<ProductEntity>() {

    /**
     * Selects three columns into ProductSimpleDbModel, which avoids loading relations for list
     * screens of one exhibitor.
     */
    @Query("SELECT id, title, signature FROM product WHERE exhibitor = :exhibitor ORDER BY title")
    abstract fun productsSimpleByExhibitor(exhibitor: Long): Flow<List<ProductSimpleDbModel>>

    /**
     * Same selection returned as full entities without relations.
     */
    @Query("SELECT * FROM product WHERE exhibitor = :exhibitor ORDER BY title")
    abstract fun productsEntityByExhibitor(exhibitor: Long): Flow<List<ProductEntity>>

    /**
     * Loads every product with its relations, so the Flow can be heavy on large tables.
     */
    @Transaction
    @Query("SELECT * FROM product ORDER BY title")
    abstract fun products(): Flow<List<ProductDbModel>>

    /**
     * Flow that emits null while the id is missing and updates when the row appears.
     */
    @Transaction
    @Query("SELECT * FROM product WHERE id = :id")
    abstract fun product(id: Long): Flow<ProductDbModel?>

    /**
     * Blocking single read of the same relation; null for an unknown id.
     */
    @Transaction
    @Query("SELECT * FROM product WHERE id = :id")
    abstract fun productById(id: Long): ProductDbModel?

    @Transaction
    @Query("SELECT * FROM product WHERE slug = :slug LIMIT 1")
    abstract fun productBySlug(slug: String): ProductDbModel?

    @Transaction
    @Query("SELECT * FROM product WHERE exhibitor = :exhibitor ORDER BY title")
    abstract fun productsByExhibitor(exhibitor: Long): Flow<List<ProductDbModel>>

    /**
     * Favourites are products whose id appears in user_product.
     */
    @Transaction
    @Query("SELECT * FROM product WHERE id IN (SELECT id FROM user_product) ORDER BY title")
    abstract fun productsFavorite(): Flow<List<ProductDbModel>>

    /**
     * Recommendations of one kind share the id space of user_recomendations with products.
     */
    @Transaction
    @Query("SELECT product.* FROM product INNER JOIN user_recomendations AS r ON r.id = product.id WHERE r.kind = :kind ORDER BY title")
    abstract fun recommended(kind: String): Flow<List<ProductDbModel>>

    /**
     * Follows relation_brand_product from the brand to its products.
     */
    @Transaction
    @Query("SELECT product.* FROM product INNER JOIN relation_brand_product AS r ON r.product = product.id WHERE r.brand = :brand ORDER BY title")
    abstract fun productsByBrand(brand: Long): Flow<List<ProductDbModel>>
}
