package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity

/** A session tag paired with a speaker of a session that carries it. */
data class SpeakerSessionTag(
    @Embedded
    val tag: TagSessionEntity,
    @ColumnInfo(name = "speaker")
    val speaker: Long,
)
