package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity

/** A session type paired with a speaker of a session of that type. */
data class SessionType(
    @Embedded
    val sessionType: SessionTypeEntity,
    @ColumnInfo(name = "speaker")
    val speaker: Long,
)
