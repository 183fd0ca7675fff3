/*
 * Stores basket rows in user_session_basket keyed by id and indexed by session, each with event,
 * account and update timestamp values.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "user_session_basket",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["session"])
    ]
)
/**
 * The id default reads the session argument, so UserSessionBasketEntity(session = 7) gets id 7
 * unless an id is passed.
 */
data class UserSessionBasketEntity(
    @ColumnInfo(name = "session")
    var session: Long = 0,
    /** A row added on this device is keyed by its session. */
    @ColumnInfo(name = "id")
    var id: Long = session,
    @ColumnInfo(name = "event_id")
    var eventId: Long = 0,
    @ColumnInfo(name = "account_id")
    var accountId: Long = 0,
    @ColumnInfo(name = "update_timestamp")
    var updateTimestamp: Long = 0
) : Parcelable
