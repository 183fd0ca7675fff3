/*
 * Stores rows in user_scanned_me keyed by id, each with an account id and a time as a plain Long,
 * both defaulting to 0.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "user_scanned_me",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
data class UserScanMeEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "account")
    var account: Long = 0,
    @ColumnInfo(name = "time")
    var time: Long = 0
)
