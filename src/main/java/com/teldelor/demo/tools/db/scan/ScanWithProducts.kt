/*
 * Room result pairing a scan with the relation rows whose id column equals its id.
 */
package com.teldelor.demo.tools.db.scan

import androidx.room.Embedded
import androidx.room.Relation

data class ScanWithProducts(
    @Embedded
    val scan: ScanEntity,
    @Relation(parentColumn = "id", entityColumn = "id")
    val products: List<ScanProductRelation>
)
