/*
 * Looks up the query filters stored under a link hash.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.LinkHashEntity
import com.teldelor.demo.tools.utils.links.QueryFilter

@Dao
abstract class LinkHashDAO : BaseDAO<LinkHashEntity>() {

    /**
     * Each filter column is turned back into a QueryFilter by the Gson converter. Ordering by id
     * keeps the result stable, and an unknown hash gives an empty list.
     */
    @Query("SELECT filter FROM link_hash WHERE hash = :hash ORDER BY id")
    abstract fun filters(hash: String): List<QueryFilter>
}
