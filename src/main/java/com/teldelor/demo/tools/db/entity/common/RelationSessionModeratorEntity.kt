/*
 * Joins sessions to moderator ids, one row per pair, keyed by both ids.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a session deletes its moderator rows, checked at commit; moderator ids are not checked
 * against any table.
 */
@Entity(
    tableName = "relation_session_moderator",
    primaryKeys = ["session", "moderator"],
    indices = [
        Index(value = ["session", "moderator"], unique = true),
        Index(value = ["session"]),
        Index(value = ["moderator"])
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
data class RelationSessionModeratorEntity(
    @ColumnInfo(name = "session")
    var session: Long = 0,
    @ColumnInfo(name = "moderator")
    var moderator: Long = 0
)
