/*
 * Joins exhibitors to tag ids, one row per pair, keyed by both ids.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting an exhibitor deletes its tag rows, checked at commit; tag ids are not checked against
 * any table.
 */
@Entity(
    tableName = "relation_exhibitor_tag",
    primaryKeys = ["exhibitor", "tag"],
    indices = [
        Index(value = ["exhibitor", "tag"], unique = true),
        Index(value = ["exhibitor"]),
        Index(value = ["tag"])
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
data class RelationExhibitorTagEntity(
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long = 0,
    @ColumnInfo(name = "tag")
    var tag: Long = 0
)
