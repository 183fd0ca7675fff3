/*
 * Room row for a round table inside a session; deleting the session deletes its round tables, with
 * the foreign key checked at commit. moderator and tags carry no index or foreign key, and tags is
 * a single text column, not a relation.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "round_table",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["title"]),
        Index(value = ["description"]),
        Index(value = ["seats"]),
        Index(value = ["session"])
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
 * session defaults to 0, so a row saved without setting it needs a session with id 0 to exist by
 * commit.
 */
data class RoundTableEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "seats")
    var seats: Int = 0,
    @ColumnInfo(name = "moderator")
    var moderator: Long? = null,
    @ColumnInfo(name = "tags")
    var tags: String? = null,
    @ColumnInfo(name = "session")
    var session: Long = 0
)
