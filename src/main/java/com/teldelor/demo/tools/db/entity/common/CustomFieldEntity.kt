/*
 * Stores named custom fields attached to an account, one row per field, with computed helpers for
 * display and checkbox state.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.entity.helpers.FieldType
import kotlinx.parcelize.Parcelize

/**
 * Deleting an account cascades to its fields; because the key is deferred it is checked only at
 * commit, so within one transaction a field may be written before its account.
 */
@Parcelize
@Entity(
    tableName = "account_custom_field",
    indices = [
        Index(value = ["account", "name"]),
        Index(value = ["id"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = AccountEntity::class,
            parentColumns = ["id"],
            childColumns = ["account"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
data class CustomFieldEntity(
    @ColumnInfo(name = "account")
    var account: Long = 0,
    @ColumnInfo(name = "name")
    var name: String = "",
    @ColumnInfo(name = "value")
    var value: String? = null,
    @ColumnInfo(name = "field_type")
    var fieldType: FieldType = FieldType.Text(""),
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Long = 0
) : Parcelable {
    /** The value as shown. */
    val title: String?
        get() = value

    /** A checkbox field is on when its value is "1" or "true". */
    val checkBoxValue: Boolean
        get() = value == "1" || value.equals("true", ignoreCase = true)
}
