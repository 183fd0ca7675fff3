/*
 * Reads categories, either plain or with a count of the items that refer to each. The activity
 * forms count rows in relation_visitor_category_own, and the interest forms count rows in
 * relation_visitor_category_interest. The product forms read ready-made counts from
 * product_category and three similar sources. Each read has a whole-table form and a form limited
 * to the given ids. None returns a Flow, so callers get a one-time snapshot.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.views.ProductCategory
import com.teldelor.demo.tools.db.entity.helpers.PersonCategory

@Dao
abstract class CategoryDAO : BaseDAO<CategoryEntity>() {

    /**
     * Returns every category row, unfiltered and unordered.
     */
    @Query("SELECT * FROM category")
    abstract fun all(): List<CategoryEntity>

    /**
     * Room binds one parameter per id; an empty list matches nothing.
     */
    @Query("SELECT * FROM category WHERE id IN (:ids)")
    abstract fun byIds(ids: List<Long>): List<CategoryEntity>

    /**
     * The count is a correlated subquery, so a category with no links still appears, with items =
     * 0.
     */
    @Query("SELECT category.*, (SELECT COUNT(*) FROM relation_visitor_category_own AS r WHERE r.category = category.id) AS items FROM category")
    abstract fun activity(): List<PersonCategory>

    /**
     * Same count as activity(), limited to ids; an empty list returns no rows.
     */
    @Query("SELECT category.*, (SELECT COUNT(*) FROM relation_visitor_category_own AS r WHERE r.category = category.id) AS items FROM category WHERE id IN (:ids)")
    abstract fun activity(ids: List<Long>): List<PersonCategory>

    /**
     * Counts interest links, and a category with none still appears with 0.
     */
    @Query("SELECT category.*, (SELECT COUNT(*) FROM relation_visitor_category_interest AS r WHERE r.category = category.id) AS items FROM category")
    abstract fun interest(): List<PersonCategory>

    /**
     * Interest counts for the given ids only.
     */
    @Query("SELECT category.*, (SELECT COUNT(*) FROM relation_visitor_category_interest AS r WHERE r.category = category.id) AS items FROM category WHERE id IN (:ids)")
    abstract fun interest(ids: List<Long>): List<PersonCategory>

    /** Categories with their product counts; the favourite and exhibitor forms count favourite products, exhibitors or favourite exhibitors. */
    @Query("SELECT * FROM product_category")
    abstract fun productCategories(): List<ProductCategory>

    /**
     * productCategories restricted to the listed ids.
     */
    @Query("SELECT * FROM product_category WHERE id IN (:ids)")
    abstract fun productCategories(ids: List<Long>): List<ProductCategory>

    /**
     * Counts come from product_favorite_category instead of product_category.
     */
    @Query("SELECT * FROM product_favorite_category")
    abstract fun productFavoriteCategories(): List<ProductCategory>

    /**
     * Favourite-product counts for the given ids.
     */
    @Query("SELECT * FROM product_favorite_category WHERE id IN (:ids)")
    abstract fun productFavoriteCategories(ids: List<Long>): List<ProductCategory>

    /**
     * Reads exhibitor_product_category in full.
     */
    @Query("SELECT * FROM exhibitor_product_category")
    abstract fun exhibitorProductCategories(): List<ProductCategory>

    /**
     * Exhibitor counts limited to ids.
     */
    @Query("SELECT * FROM exhibitor_product_category WHERE id IN (:ids)")
    abstract fun exhibitorProductCategories(ids: List<Long>): List<ProductCategory>

    /**
     * Reads exhibitor_product_favorite_category in full.
     */
    @Query("SELECT * FROM exhibitor_product_favorite_category")
    abstract fun exhibitorProductFavoriteCategories(): List<ProductCategory>

    /**
     * Favourite-exhibitor counts for the given ids only.
     */
    @Query("SELECT * FROM exhibitor_product_favorite_category WHERE id IN (:ids)")
    abstract fun exhibitorProductFavoriteCategories(ids: List<Long>): List<ProductCategory>
}
