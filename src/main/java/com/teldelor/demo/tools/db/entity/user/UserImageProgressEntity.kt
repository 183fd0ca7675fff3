/*
 * Stores a set of ids in user_image_progress, each matching a ContentEntity.ContentImageEntity row
 * with the same id.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "user_image_progress",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = ContentEntity.ContentImageEntity::class,
            parentColumns = ["id"],
            childColumns = ["id"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
/**
 * Deleting that image row deletes this one. The deferred check runs at commit, so both may be
 * written in either order in one transaction.
 */
data class UserImageProgressEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0
) : Parcelable
