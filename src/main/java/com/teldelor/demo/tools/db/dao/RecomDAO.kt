package com.teldelor.demo.tools.db.dao

import androidx.room.Dao
import com.teldelor.demo.tools.db.entity.user.RecommendEntity

@Dao
abstract class RecomDAO : BaseDAO<RecommendEntity>()
