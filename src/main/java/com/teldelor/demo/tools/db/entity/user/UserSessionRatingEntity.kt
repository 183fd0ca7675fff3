/*
 * Stores at most one rating per session, keyed by the session id, with a rating value, notes and a
 * flag.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Entity(
    tableName = "user_session_rating",
    primaryKeys = ["session"],
    indices = [
        Index(value = ["session"], unique = true)
    ]
)
/**
 * The property sended maps to column stored, so queries must name stored.
 */
@Parcelize
data class UserSessionRatingEntity(
    @ColumnInfo(name = "session")
    var session: Long = 0,
    @ColumnInfo(name = "rating")
    var rating: Int = 0,
    @ColumnInfo(name = "notes")
    var notes: String? = null,
    @ColumnInfo(name = "stored")
    var sended: Boolean = false
) : Parcelable
