/*
 * Room join row linking a session to a tag. The pair is the primary key, so each link is stored
 * once. Deleting the session deletes its links, and that foreign key is checked only at commit;
 * tag has no foreign key at all.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "relation_session_tag",
    primaryKeys = ["session", "tag"],
    indices = [
        Index(value = ["session", "tag"], unique = true),
        Index(value = ["session"]),
        Index(value = ["tag"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = SessionEntity::class,
            parentColumns = ["id"],
            childColumns = ["session"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
data class RelationSessionToTagEntity(
    @ColumnInfo(name = "session")
    var session: Long = 0,
    @ColumnInfo(name = "tag")
    var tag: Long = 0
)
