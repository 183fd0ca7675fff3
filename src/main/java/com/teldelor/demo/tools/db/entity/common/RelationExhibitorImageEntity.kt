/*
 * Joins exhibitors to content ids for images, one row per pair.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Exhibitor lookups use the leading column of the composite index; deleting an exhibitor deletes
 * its rows, checked at commit.
 */
@Entity(
    tableName = "relation_exhibitor_image",
    primaryKeys = ["exhibitor", "content"],
    indices = [
        Index(value = ["exhibitor", "content"], unique = true),
        Index(value = ["content"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = ExhibitorEntity::class,
            parentColumns = ["id"],
            childColumns = ["exhibitor"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
data class RelationExhibitorImageEntity(
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long = 0,
    @ColumnInfo(name = "content")
    var content: Long = 0
)
