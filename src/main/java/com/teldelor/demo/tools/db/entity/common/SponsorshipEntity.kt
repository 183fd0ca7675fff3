/*
 * Room row holding a sponsor's link for one list type and one link type. The three columns form
 * the key, so a sponsor has at most one link per combination. Deleting the sponsor deletes these
 * rows. The foreign key is not deferred, so the sponsor row must exist before these rows are
 * inserted.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "sponsorship",
    primaryKeys = ["sponsor_id", "list_type", "link_type"],
    indices = [
        Index(value = ["sponsor_id", "list_type", "link_type"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = SponsorEntity::class,
            parentColumns = ["id"],
            childColumns = ["sponsor_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class SponsorshipEntity(
    @ColumnInfo(name = "sponsor_id")
    var sponsorId: Long = 0,
    @ColumnInfo(name = "list_type")
    var listType: String = "",
    @ColumnInfo(name = "link_type")
    var linkType: String = "",
    @ColumnInfo(name = "link")
    var link: String = ""
)
