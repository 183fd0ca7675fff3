/*
 * Joins roundtables to speaker ids, one row per pair.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The key lists speaker first, while the constructor takes roundtable first; deleting a roundtable
 * deletes its rows, checked at commit, and speaker ids are not checked against any table.
 */
@Entity(
    tableName = "relation_table_speaker",
    primaryKeys = ["speaker", "roundtable"],
    indices = [
        Index(value = ["speaker", "roundtable"], unique = true),
        Index(value = ["roundtable"]),
        Index(value = ["speaker"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = RoundTableEntity::class,
            parentColumns = ["id"],
            childColumns = ["roundtable"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
data class RelationRoundtableSpeakerEntity(
    @ColumnInfo(name = "roundtable")
    var roundtable: Long = 0,
    @ColumnInfo(name = "speaker")
    var speaker: Long = 0
)
