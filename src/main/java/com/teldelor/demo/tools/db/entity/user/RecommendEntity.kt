/*
 * Rows of user_recomendations are keyed by kind and id together, so the same id may appear once
 * under each kind.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "user_recomendations",
    primaryKeys = ["kind", "id"],
    indices = [
        Index(value = ["kind", "id"], unique = true)
    ]
)
data class RecommendEntity(
    @ColumnInfo(name = "kind")
    var kind: String = "",
    @ColumnInfo(name = "id")
    var id: Long = 0
)
