/*
 * Room join row linking a sponsor to a session, keyed by the pair so each link is stored once.
 * Only session has a foreign key: deleting a session removes its sponsor links, checked at commit.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "relation_sponsor_session",
    primaryKeys = ["sponsor", "session"],
    indices = [
        Index(value = ["sponsor", "session"], unique = true),
        Index(value = ["session"]),
        Index(value = ["sponsor"])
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
/**
 * Constructor order is session then sponsor, the reverse of the key order, so pass the values by
 * name.
 */
data class RelationSponsorSessionEntity(
    @ColumnInfo(name = "session")
    var session: Long = 0,
    @ColumnInfo(name = "sponsor")
    var sponsor: Long = 0
)
