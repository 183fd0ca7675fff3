/*
 * Room row linking a session to one visibility item, given as a string. The session and item pair
 * is the key, so each pair is stored once. Deleting the session removes its rows, and the foreign
 * key is checked only at commit.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "session_visible_relation",
    primaryKeys = ["session", "visible_item"],
    indices = [
        Index(value = ["session", "visible_item"], unique = true)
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
data class SessionVisibleRelationEntity(
    @ColumnInfo(name = "session")
    var session: Long = 0,
    @ColumnInfo(name = "visible_item")
    var visibleItem: String = ""
) : Parcelable
