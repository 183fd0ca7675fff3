/*
 * Keeps a set of ids in user_session, one row per id. It is Parcelable, so a row can be passed in
 * a Bundle.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "user_session",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
data class UserSessionEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0
) : Parcelable
