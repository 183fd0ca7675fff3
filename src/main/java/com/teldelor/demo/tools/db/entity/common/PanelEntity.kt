/*
 * Holds a panel with title, description, seat count, a moderator id and its session id.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The session index speeds finding a session's panels; title and description carry plain indices
 * too.
 */
@Entity(
    tableName = "panel",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["title"]),
        Index(value = ["description"]),
        Index(value = ["session"])
    ]
)
/**
 * seats defaults to 0; moderator and session are null when unset.
 */
data class PanelEntity(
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
    @ColumnInfo(name = "session")
    var session: Long? = null
)
