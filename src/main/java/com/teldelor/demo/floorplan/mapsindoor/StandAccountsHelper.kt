package com.teldelor.demo.floorplan.mapsindoor

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity

/** A stand with the exhibitor that owns it. */
data class StandAccountsHelper(
    @Embedded
    val stand: StandEntity,
    @Relation(entity = ExhibitorEntity::class, parentColumn = "exhibitor", entityColumn = "id")
    val account: AccountLight?,
)
