package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.annotation.Keep
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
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
        override val exhibitor: ExhibitorEntity,
        override val category: ExhibitorCategoryEntity?,
        val account: AccountEntity?,
        override val tags: List<TagEntity>,
        val sponsor: SponsorEntity?,
        val bm: UserBMEntity?,
        val rolesRelation: List<RelationAccountRolesEntity>,
) : Exhibitor(),
    Parcelable,
    PermissionParametersInterface {
    /**
     * -1 stands in when the exhibitor has no account, so unlike the base property this is never
     * null.
     */
    override val accountId = exhibitor.account ?: -1
    /**
     * Body properties are not parcelled; they are recomputed from the constructor values when
     * unparcelled.
     */
    override val roles =
        rolesRelation.map {
            it.role
        }
    /**
     * Null when the account relation is missing.
     */
    override val accountCategory = account?.category
    override val exhibitorCategory = exhibitor.categoryId
    override val title = exhibitor.company
}
