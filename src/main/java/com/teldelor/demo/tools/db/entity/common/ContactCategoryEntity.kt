/*
 * Holds a contact category's id and title, with title indexed.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "contact_category",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["title"])
    ]
)
data class ContactCategoryEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "title")
    var title: String? = null
)
