package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity

/** A session track paired with a speaker of a session in it. */
data class SpeakerSessionTrack(
    @Embedded
    val track: SessionCategoryEntity,
    @ColumnInfo(name = "speaker")
    val speaker: Long,
)
