/*
 * Room loads a badge scan with the scanned account, when one is found. It also loads the product
 * ids from the relation rows whose id column equals the scan's id. Favourite, analytics and
 * country values are taken from that account, so acting on a scan acts on the scanned person. When
 * no account is loaded, the scan reads as not favourite, with an empty country and the visitor
 * analytics type, and favourite requests return null without making any call.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductRelation
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A stored badge scan with the scanned account (when known) and the ids of the products noted with it. */
@Parcelize
data class ScanAccountDbModel(
    @Embedded
    val scan: ScanEntity,
    @Relation(entity = AccountEntity::class, parentColumn = "account", entityColumn = "id")
    val account: Account?,
    @Relation(entity = ScanProductRelation::class, parentColumn = "id", entityColumn = "id", projection = ["product"])
    val products: List<Long>,
) : Favorite(), Parcelable {

    @IgnoredOnParcel
    @Ignore
    override val id: Long = scan.id
    @IgnoredOnParcel
    @Ignore
    override val exhibitor: Exhibitor? = account?.exhibitor
    @IgnoredOnParcel
    @Ignore
    override val country: String = account?.country ?: ""
    @IgnoredOnParcel
    @Ignore
    override val isFavorite: Boolean = account?.isFavorite ?: false
    @IgnoredOnParcel
    @Ignore
    override val progressUpdate: Boolean = account?.progressUpdate ?: false
    /**
     * A scan with no known account counts as a visitor for analytics.
     */
    @IgnoredOnParcel
    @Ignore
    override val analyticObjectType: AnalyticObjectType = account?.analyticObjectType ?: AnalyticObjectType.Visitor
    @IgnoredOnParcel
    @Ignore
    override val analyticElementObjectTypes: ObjectTypes? = account?.analyticElementObjectTypes
    @IgnoredOnParcel
    @Ignore
    override val analyticsAdditionalId: Long? = null
    @IgnoredOnParcel
    @Ignore
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null

    /**
     * Compares the scan row, the account and the product ids; the body values follow from them.
     */
    override fun equalData(other: FavoriteInterface): Boolean = other is ScanAccountDbModel && other == this

    override suspend fun favoriteChangeRequest(): Resource<Unit>? = account?.favoriteChangeRequest()

    /**
     * Nothing is written when the account is missing.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        account?.updateDBFavouriteState(repository, favorite, progress)
    }
}
