/*
 * Models downloadable content of two kinds, images and media, each in its own table with identical
 * columns. The sealed base declares every column as an abstract property, so callers can follow a
 * download through ContentEntity whichever table it sits in, and a when over the two subclasses is
 * exhaustive. Each subclass overrides the properties in its constructor, and those are what Room
 * maps; the base has no table.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

sealed class ContentEntity : Parcelable {
    /**
     * The tables are separate, so one id can exist once as an image and once as media.
     */
    abstract var id: Long
    abstract var url: String?
    abstract var format: String?
    abstract var title: String?
    abstract var downloadProgressState: String
    /**
     * downloadId, downloadedUri and localUrl are each indexed in both tables, so a row can be
     * found from any one of them.
     */
    abstract var downloadId: Long?
    abstract var downloadedUri: String?
    abstract var localUrl: String?
    abstract var statusTextId: Int?
    abstract var reasonTextId: Int?

    @Parcelize
    @Entity(
        tableName = "content_image",
        primaryKeys = ["id"],
        indices = [
            Index(value = ["id"], unique = true),
            Index(value = ["download_id"]),
            Index(value = ["download_uri"]),
            Index(value = ["local_uri"])
        ]
    )
    /**
     * Property and column names differ here: downloadProgressState is stored in state,
     * downloadedUri in download_uri, localUrl in local_uri, and the text ids in status_id and
     * reason_id.
     */
    data class ContentImageEntity(
        @ColumnInfo(name = "id")
        override var id: Long = 0,
        @ColumnInfo(name = "url")
        override var url: String? = null,
        @ColumnInfo(name = "format")
        override var format: String? = null,
        @ColumnInfo(name = "title")
        override var title: String? = null,
        @ColumnInfo(name = "state")
        override var downloadProgressState: String = "",
        @ColumnInfo(name = "download_id")
        override var downloadId: Long? = null,
        @ColumnInfo(name = "download_uri")
        override var downloadedUri: String? = null,
        @ColumnInfo(name = "local_uri")
        override var localUrl: String? = null,
        @ColumnInfo(name = "status_id")
        override var statusTextId: Int? = null,
        @ColumnInfo(name = "reason_id")
        override var reasonTextId: Int? = null
    ) : ContentEntity()

    /**
     * Its indices match the image table, so lookups by download id or URI work alike for both
     * kinds.
     */
    @Parcelize
    @Entity(
        tableName = "content_media",
        primaryKeys = ["id"],
        indices = [
            Index(value = ["id"], unique = true),
            Index(value = ["download_id"]),
            Index(value = ["download_uri"]),
            Index(value = ["local_uri"])
        ]
    )
    /**
     * downloadProgressState is non-null and starts as an empty string; the other download fields
     * are null until set.
     */
    data class ContentMediaEntity(
        @ColumnInfo(name = "id")
        override var id: Long = 0,
        @ColumnInfo(name = "url")
        override var url: String? = null,
        @ColumnInfo(name = "format")
        override var format: String? = null,
        @ColumnInfo(name = "title")
        override var title: String? = null,
        @ColumnInfo(name = "state")
        override var downloadProgressState: String = "",
        @ColumnInfo(name = "download_id")
        override var downloadId: Long? = null,
        @ColumnInfo(name = "download_uri")
        override var downloadedUri: String? = null,
        @ColumnInfo(name = "local_uri")
        override var localUrl: String? = null,
        @ColumnInfo(name = "status_id")
        override var statusTextId: Int? = null,
        @ColumnInfo(name = "reason_id")
        override var reasonTextId: Int? = null
    ) : ContentEntity()
}
