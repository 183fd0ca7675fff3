/*
 * Round table DAO offering only the BaseDAO insert, update, delete and upsert.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.RoundTableEntity

@Dao
abstract class RoundTableDAO : BaseDAO<RoundTableEntity>()
