/*
 * Maps one row of the badge table to a mutable Room entity, keyed by id and indexed by name; every
 * property has a default, so Room can build it with no arguments.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Only id is unique, so several badges may share a name.
 */
@Entity(
    tableName = "badge",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["name"])
    ]
)
/**
 * Room stores the Boolean columns photo through city and showBadge as 0 or 1, and they default to
 * false; categoryId stays null when no category is set.
 */
data class BadgeEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "type")
    var type: String? = null,
    @ColumnInfo(name = "category_id")
    var categoryId: Long? = null,
    @ColumnInfo(name = "image")
    var image: String? = null,
    @ColumnInfo(name = "photo")
    var photo: Boolean = false,
    @ColumnInfo(name = "gender")
    var gender: Boolean = false,
    @ColumnInfo(name = "fullname")
    var fullname: Boolean = false,
    @ColumnInfo(name = "position")
    var position: Boolean = false,
    @ColumnInfo(name = "companyname")
    var companyname: Boolean = false,
    @ColumnInfo(name = "countryname")
    var countryname: Boolean = false,
    @ColumnInfo(name = "city")
    var city: Boolean = false,
    @ColumnInfo(name = "code")
    var code: String? = null,
    @ColumnInfo(name = "show_badge")
    var showBadge: Boolean = false,
    @ColumnInfo(name = "color")
    var color: String? = null
)
