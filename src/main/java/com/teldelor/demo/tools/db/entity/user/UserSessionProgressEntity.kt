/*
 * Stores a set of ids in user_session_progress, each tied to the SessionEntity row with the same
 * id.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "user_session_progress",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = SessionEntity::class,
            parentColumns = ["id"],
            childColumns = ["id"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
/**
 * Deleting that session deletes this row. The deferred check runs at commit, so both may be
 * inserted in either order in one transaction.
 */
data class UserSessionProgressEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0
) : Parcelable
