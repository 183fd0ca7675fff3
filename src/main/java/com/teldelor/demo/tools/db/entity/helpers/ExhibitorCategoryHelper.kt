package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorTagEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import kotlinx.parcelize.Parcelize

/***
 * Exhibitor Entity with relations:
 *  - Category
 *  - Tags
 *  - Sponsor
 */
@Parcelize
data class ExhibitorCategoryHelper(
    @Embedded
    override val exhibitor: ExhibitorEntity,
    @Relation(parentColumn = "category", entityColumn = "id")
    override val category: ExhibitorCategoryEntity?,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationExhibitorTagEntity::class, parentColumn = "exhibitor", entityColumn = "tag")
    )
    override val tags: List<TagEntity>,
    @Relation(parentColumn = "id", entityColumn = "exhibitor")
    val sponsor: SponsorEntity?,
) : Exhibitor(), Parcelable
