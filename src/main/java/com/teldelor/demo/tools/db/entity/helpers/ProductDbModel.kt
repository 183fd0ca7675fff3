/*
 * Room builds a product with its exhibitor, every stand whose exhibitor matches the product's
 * exhibitor, its categories through the product–category junction, its custom fields, and the
 * user's favourite and progress rows that share the product id. The favourite state is whether
 * that favourite row exists. A change request toggles it on the server, and the local update is
 * handed to the repository. Text search and field filters read the title, the description and the
 * exhibitor's company and country. Body values are rebuilt from the constructor after unparceling,
 * except isChecked, which returns to false.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.user.UserProductEntity
import com.teldelor.demo.tools.db.entity.user.UserProductProgressEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A product with its exhibitor, the exhibitor's stands, its categories and custom fields. */
@Parcelize
data class ProductDbModel(
    @Embedded
    val product: ProductEntity,
    @Relation(entity = ExhibitorEntity::class, parentColumn = "exhibitor", entityColumn = "id")
    override val exhibitor: ExhibitorAccountCategoryHelper?,
    @Relation(entity = StandEntity::class, parentColumn = "exhibitor", entityColumn = "exhibitor")
    val stands: List<StandDetail>?,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationProductCategoryEntity::class, parentColumn = "product", entityColumn = "category")
    )
    val categories: List<CategoryEntity>?,
    @Relation(parentColumn = "id", entityColumn = "product")
    val customFields: List<CustomFieldProductEntity>?,
    @Relation(parentColumn = "id", entityColumn = "id")
    val connection: UserProductEntity?,
    @Relation(parentColumn = "id", entityColumn = "id")
    val progress: UserProductProgressEntity?,
) : Favorite(), Imaginable, Parcelable {

    /** Whether the product is ticked in a selection list (lead capture products). */
    @IgnoredOnParcel
    @Ignore
    var isChecked: Boolean = false

    @IgnoredOnParcel
    @Ignore
    override val id: Long = product.id
    @IgnoredOnParcel
    @Ignore
    val signature: String = product.signature
    /**
     * Empty when the product has no exhibitor or the exhibitor has no country.
     */
    @IgnoredOnParcel
    @Ignore
    override val country: String = exhibitor?.exhibitor?.country ?: ""
    /**
     * Any stored user-product row with this id makes the product a favourite; with no row it is
     * not one.
     */
    @IgnoredOnParcel
    @Ignore
    override val isFavorite: Boolean = connection != null
    @IgnoredOnParcel
    @Ignore
    override val progressUpdate: Boolean = progress != null
    @IgnoredOnParcel
    @Ignore
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Product
    @IgnoredOnParcel
    @Ignore
    override val analyticElementObjectTypes: ObjectTypes? = ObjectTypes(isProduct = true)
    /**
     * Analytics pair the product with its exhibitor's id, which is null when no exhibitor is
     * loaded.
     */
    @IgnoredOnParcel
    @Ignore
    override val analyticsAdditionalId: Long? = exhibitor?.exhibitor?.id
    @IgnoredOnParcel
    @Ignore
    override val analyticsAdditionalObjectTypes: ObjectTypes? = ObjectTypes(isExhibitor = true)

    /**
     * isChecked lives in the body, outside data-class equality, so it is compared here; two equal
     * products that differ only in tick state are reported unequal.
     */
    override fun equalData(other: FavoriteInterface): Boolean =
        other is ProductDbModel && other == this && other.isChecked == isChecked

    /**
     * Toggles the favourite on the server: a favourite is cleared, otherwise it is set; the local
     * flag is not changed here.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.favoriteClear(id, "product")
        else ApiServiceRepository.apiAuthorizedRepository.favoriteSet(id, "product")

    /**
     * With a null repository nothing is updated.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateProductConnection(id, favorite, progress)
    }

    /**
     * Case-insensitive substring match over the title, the description and the exhibitor's
     * company, skipping nulls; for example "ACME" matches the company "Acme Ltd". An empty text
     * matches whenever at least one of the three is present.
     */
    fun searchBaseFields(text: String): Boolean =
        listOfNotNull(product.title, product.description, exhibitor?.exhibitor?.company)
            .any { it.contains(text, ignoreCase = true) }

    fun getFieldValue(field: Field): String? = when (field) {
        Field.Title -> product.title
        Field.Company -> exhibitor?.exhibitor?.company
        Field.Country -> exhibitor?.exhibitor?.country
    }

    /** Product columns a profile-field filter can compare. */
    enum class Field(val fieldName: String) {
        Title("title"), Company("company"), Country("country")
    }

    companion object {
        /**
         * Exact, case-sensitive match on fieldName: "country" gives Country, while "Country" or an
         * unknown name gives null.
         */
        fun fieldForName(name: String): Field? = Field.entries.firstOrNull { it.fieldName == name }
    }
}
