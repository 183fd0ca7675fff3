package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.ContentEntity

@Dao
abstract class ContentImageDAO : BaseDAO<ContentEntity.ContentImageEntity>() {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(images: List<ContentEntity.ContentImageEntity>, media: List<ContentEntity.ContentMediaEntity>)
}
