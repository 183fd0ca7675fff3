/*
 * A key-value table, app_system_data, with one row per parameter name, each holding an optional
 * Long.
 */
package com.teldelor.demo.tools.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "app_system_data",
    primaryKeys = ["parameter"]
)
data class AppSystemEntity(
    @ColumnInfo(name = "parameter")
    var parameter: String = "",
    @ColumnInfo(name = "value")
    var value: Long? = null
) {

    /**
     * The parameter column is a plain String, so nothing in this entity ties stored rows to these
     * enum values.
     */
    enum class AppSystemParam {
        Event,
        Place,
        User,
        Lead,
        CommonTimeStamp,
        VisitorTimeStamp,
        UserTimeStamp
    }
}
