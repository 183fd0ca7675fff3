package com.teldelor.demo.floorplan.mapsindoor

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import kotlinx.parcelize.Parcelize

/** An exhibitor with its own account, as the floor plan labels and lists stand owners. */
@Parcelize
data class AccountLight(
    @Embedded
    val exhibitor: ExhibitorEntity,
    @Relation(parentColumn = "account", entityColumn = "id")
    val account: AccountEntity?,
) : Parcelable
