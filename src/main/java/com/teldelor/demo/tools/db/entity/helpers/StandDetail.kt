/*
 * Room loads a stand with the hall from its hall column and with its sector, and the sector in
 * turn loads its own hall, so a stand carries two halls that may differ.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import kotlinx.parcelize.Parcelize

/** A stand with its hall and its sector (the sector with its own hall). */
@Parcelize
data class StandDetail(
    @Embedded
    val stand: StandEntity,
    @Relation(parentColumn = "hall", entityColumn = "id")
    val hall: HallEntity?,
    @Relation(entity = SectorEntity::class, parentColumn = "sector", entityColumn = "id")
    val sector: SectorDetail?,
) : Parcelable {

    /**
     * Nested relation target for the sector; both levels are parcelable.
     */
    @Parcelize
    data class SectorDetail(
        @Embedded
        val sector: SectorEntity,
        @Relation(parentColumn = "hall", entityColumn = "id")
        val hall: HallEntity?,
    ) : Parcelable
}
