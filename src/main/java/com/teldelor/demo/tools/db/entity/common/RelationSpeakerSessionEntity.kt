/*
 * Room row linking a speaker to a session, keyed by its own id alone, so one speaker–session pair
 * may repeat under different ids; no foreign key ties either column to another table.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "relation_speaker_session",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id", "speaker", "session"], unique = true),
        Index(value = ["speaker"]),
        Index(value = ["session"])
    ]
)
data class RelationSpeakerSessionEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "speaker")
    var speaker: Long = 0,
    @ColumnInfo(name = "session")
    var session: Long = 0
)
