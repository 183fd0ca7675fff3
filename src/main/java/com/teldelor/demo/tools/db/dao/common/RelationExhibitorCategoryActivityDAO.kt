/*
 * Stores RelationExhibitorCategoryActivityEntity rows using only the inherited BaseDAO writes.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryActivityEntity

@Dao
abstract class RelationExhibitorCategoryActivityDAO : BaseDAO<RelationExhibitorCategoryActivityEntity>()
