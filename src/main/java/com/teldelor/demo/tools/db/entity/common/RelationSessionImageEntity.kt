/*
 * Joins sessions to content ids in the relation_session_media table, one row per pair.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * It has no foreign keys; session lookups use the leading column of the composite key index.
 */
@Entity(
    tableName = "relation_session_media",
    primaryKeys = ["session", "content"],
    indices = [
        Index(value = ["session", "content"], unique = true),
        Index(value = ["content"])
    ]
)
data class RelationSessionImageEntity(
    @ColumnInfo(name = "session")
    var session: Long = 0,
    @ColumnInfo(name = "content")
    var content: Long = 0
)
