/*
 * Lists each account's roles as integer values, one row per account and role pair, and can be
 * written to a Parcel.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import kotlinx.parcelize.Parcelize

/**
 * Deleting an account deletes its role rows; the deferred key is checked only at commit.
 */
@Parcelize
@Entity(
    tableName = "relation_account_role",
    primaryKeys = ["account", "role"],
    indices = [
        Index(value = ["account", "role"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = AccountEntity::class,
            parentColumns = ["id"],
            childColumns = ["account"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
/**
 * role is a plain Int whose meaning is not defined here.
 */
data class RelationAccountRolesEntity(
    @ColumnInfo(name = "account")
    var account: Long = 0,
    @ColumnInfo(name = "role")
    var role: Int = 0
) : Parcelable
