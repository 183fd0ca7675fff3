/*
 * Stores custom fields attached to a product, one row per field; they are deleted with the product
 * row.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The (product, name) index is not unique, so one product may hold two fields with the same name;
 * the deferred key is checked at commit.
 */
@Parcelize
@Entity(
    tableName = "product_custom_field",
    indices = [
        Index(value = ["product", "name"]),
        Index(value = ["id"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["id"],
            childColumns = ["product"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
/**
 * Unlike the account fields, value and fieldType are non-null strings defaulting to empty; an id
 * of 0 lets SQLite assign one on insert.
 */
data class CustomFieldProductEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "product")
    var product: Long = 0,
    @ColumnInfo(name = "name")
    var name: String = "",
    @ColumnInfo(name = "value")
    var value: String = "",
    @ColumnInfo(name = "field_type")
    var fieldType: String = ""
) : Parcelable
