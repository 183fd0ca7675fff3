/*
 * Room result type that loads an exhibitor row together with its category, account, tags (through
 * the exhibitor–tag junction table), sponsor, BM user and account role rows. It extends Exhibitor,
 * is Parcelable, and fills the PermissionParametersInterface fields from those loaded relations.
 * Each of those fields is computed once, when the object is constructed.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorTagEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.user.UserBMEntity
import kotlinx.parcelize.Parcelize

/***
 * Exhibitor Entity with relations:
 *  - Category
 *  - Account
 *  - Tags
 *  - Sponsor
 */
@Keep
@Parcelize
data class ExhibitorAccountCategoryHelper(
        @Embedded
        override val exhibitor: ExhibitorEntity,
        @Relation(parentColumn = "category", entityColumn = "id")
        override val category: ExhibitorCategoryEntity?,
        @Relation(parentColumn = "account", entityColumn = "id")
        val account: AccountEntity?,
        @Relation(parentColumn = "id", entityColumn = "id", associateBy = Junction(RelationExhibitorTagEntity::class, parentColumn = "exhibitor", entityColumn = "tag"))
        override val tags: List<TagEntity>,
        @Relation(parentColumn = "id", entityColumn = "exhibitor")
        val sponsor: SponsorEntity?,
        @Relation(parentColumn = "account", entityColumn = "id")
        val bm: UserBMEntity?,
        @Relation(parentColumn = "account", entityColumn = "account")
        val rolesRelation: List<RelationAccountRolesEntity>,
) : Exhibitor(),
    Parcelable,
    PermissionParametersInterface {
    /**
     * Replaces the lazy base value with one set at construction, and a missing account becomes -1
     * instead of null.
     */
    @Ignore
    override val accountId = exhibitor.account ?: -1
    /**
     * Holds one role per relation row, and is empty when no role rows were loaded.
     */
    @Ignore
    override val roles =
        rolesRelation.map {
            it.role
        }
    /**
     * Null when no account row matched.
     */
    @Ignore
    override val accountCategory = account?.category
    @Ignore
    override val exhibitorCategory = exhibitor.categoryId
    /**
     * The company name serves as the permission title.
     */
    @Ignore
    override val title = exhibitor.company
}
