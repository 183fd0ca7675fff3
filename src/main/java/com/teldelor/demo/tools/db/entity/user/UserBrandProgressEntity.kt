/*
 * Stores a set of ids in user_brand_progress, each tied to the BrandEntity row with the same id.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.teldelor.demo.tools.db.entity.common.BrandEntity

@Entity(
    tableName = "user_brand_progress",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = BrandEntity::class,
            parentColumns = ["id"],
            childColumns = ["id"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
/**
 * Deleting that brand deletes this row. The deferred check runs at commit, so both rows may be
 * inserted in either order inside one transaction.
 */
data class UserBrandProgressEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0
)
