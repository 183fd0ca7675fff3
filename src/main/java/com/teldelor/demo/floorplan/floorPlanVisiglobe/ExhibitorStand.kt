package com.teldelor.demo.floorplan.floorPlanVisiglobe

import androidx.room.ColumnInfo

/** A stand's title with the title and slug of the exhibitor on it. */
data class ExhibitorStand(
    @ColumnInfo(name = "standTitle")
    val standTitle: String?,
    @ColumnInfo(name = "exhibitorTitle")
    val exhibitorTitle: String?,
    @ColumnInfo(name = "slug")
    val slug: String?,
)
