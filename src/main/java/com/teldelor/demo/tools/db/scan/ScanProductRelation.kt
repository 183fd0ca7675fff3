/*
 * Links a scan to a product by the scan's id. The composite key stores each pair once, and
 * deleting the scan deletes its links. The foreign key is deferred, so it is checked only at
 * commit.
 */
package com.teldelor.demo.tools.db.scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "scan_product",
    primaryKeys = ["id", "product"],
    indices = [
        Index(value = ["id", "product"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = ScanEntity::class,
            parentColumns = ["id"],
            childColumns = ["id"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
data class ScanProductRelation(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "product")
    var product: Long = 0
)
