/*
 * Holds an exhibitor's product with description, video fields and slug, indexed by exhibitor,
 * title and slug.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

/**
 * This table is the parent of the product custom field, image and media tables, whose rows are
 * deleted with the product row.
 */
@Parcelize
@Entity(
    tableName = "product",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["exhibitor"]),
        Index(value = ["title"]),
        Index(value = ["slug"])
    ]
)
/**
 * signature is the only non-null text and defaults to empty; videoType is a plain Int that this
 * class does not interpret.
 */
data class ProductEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long? = null,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "signature")
    var signature: String = "",
    @ColumnInfo(name = "video_type")
    var videoType: Int? = null,
    @ColumnInfo(name = "video_embed")
    var videoEmbed: String? = null,
    @ColumnInfo(name = "video_url")
    var videoUrl: String? = null,
    @ColumnInfo(name = "slug")
    var slug: String? = null
) : Parcelable
