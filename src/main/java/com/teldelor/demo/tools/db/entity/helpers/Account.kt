/*
 * Room query result built around one account row, with Room filling in its exhibitor, custom
 * fields, own and interest categories, visitor category, stands, favourite connection, progress
 * and roles. Every other property is computed from those at construction. They are marked @Ignore
 * for Room and @IgnoredOnParcel, so after unparcelling they are computed again from the parcelled
 * relations. Favourites are toggled on the server by favoriteChangeRequest, and
 * updateDBFavouriteState writes a state into the local repository. The companion builds detached
 * accounts from scanned badge data.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A visitor, speaker or exhibitor account with its relations; the exhibitor's own account stands
 * for the exhibitor in lists.
 */
@Parcelize
data class Account(
    @Embedded
    val account: AccountEntity,
    @Relation(entity = ExhibitorEntity::class, parentColumn = "exhibitor", entityColumn = "id")
    override val exhibitor: ExhibitorCategoryHelper? = null,
    @Relation(parentColumn = "id", entityColumn = "account")
    val customFields: List<CustomFieldEntity>? = null,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationAccountCategoryOwnEntity::class, parentColumn = "account", entityColumn = "category")
    )
    val categoriesOwn: List<CategoryEntity>? = null,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationAccountCategoryInterestEntity::class, parentColumn = "account", entityColumn = "category")
    )
    val categoriesInterest: List<CategoryEntity>? = null,
    @Relation(parentColumn = "category", entityColumn = "id")
    val visitorCategory: VisitorCategoryEntity? = null,
    @Relation(entity = StandEntity::class, parentColumn = "exhibitor", entityColumn = "exhibitor")
    val stands: List<StandDetail>? = null,
    @Relation(parentColumn = "id", entityColumn = "id")
    val connection: UserConnectionEntity? = null,
    @Relation(parentColumn = "id", entityColumn = "id")
    val progress: UserAccountProgressEntity? = null,
    @Relation(parentColumn = "id", entityColumn = "account")
    val rolesRelation: List<RelationAccountRolesEntity> = emptyList(),
) : Favorite(), Imaginable, Parcelable, PermissionParametersInterface {

    // For callers that know only the favourite flag. A favourite gets a bare UserConnectionEntity
    // holding the account id, so isFavorite is true. Every other relation stays null and roles
    // stays empty. @Ignore keeps Room from using this constructor.
    @Ignore
    constructor(account: AccountEntity, isFavorite: Boolean) :
        this(account, connection = if (isFavorite) UserConnectionEntity(account.id) else null)

    // Both id and accountId copy account.id. @Ignore keeps Room from treating them as columns, and
    // @IgnoredOnParcel leaves them out of the parcel because they are rebuilt from account.
    @IgnoredOnParcel
    @Ignore
    override val id: Long = account.id
    @IgnoredOnParcel
    @Ignore
    override val accountId: Long = account.id
    /** An exhibitor's own account stands for the exhibitor; every other account is a person. */
    @IgnoredOnParcel
    @Ignore
    val isPerson: Boolean = exhibitor?.exhibitor?.account != account.id
    // Copied from the account row, even when the account stands for an exhibitor.
    @IgnoredOnParcel
    @Ignore
    val isSpeaker: Boolean = account.isSpeaker
    @IgnoredOnParcel
    @Ignore
    val firstName: String? = account.firstName
    @IgnoredOnParcel
    @Ignore
    val lastName: String? = account.lastName
    // The exhibitor's company takes precedence over the account's own; account.company shows only
    // when no exhibitor is linked or its company is null.
    @IgnoredOnParcel
    @Ignore
    val company: String? = exhibitor?.exhibitor?.company ?: account.company
    // Property initialisers run in declaration order, so this must stay below isPerson and
    // company. isPerson is false only when the linked exhibitor's account equals this id, for
    // example exhibitor account 42 on account 42. With no exhibitor, null differs from 42, so
    // isPerson stays true.
    @IgnoredOnParcel
    @Ignore
    override val title: String? = if (isPerson) {
        // Null names are dropped before joining, so ("Ann", null) gives "Ann". ("", "") joins to "
        // ", which is blank and becomes null.
        listOfNotNull(account.firstName, account.lastName).joinToString(" ").takeIf { it.isNotBlank() }
    } else company
    @IgnoredOnParcel
    @Ignore
    val signature: String = account.signature
    // A person takes the account's own country and an exhibitor account takes the exhibitor's.
    // When the chosen source is null the result is an empty string, never null.
    @IgnoredOnParcel
    @Ignore
    override val country: String = (if (isPerson) account.country else exhibitor?.exhibitor?.country) ?: ""
    // Built only when the chosen side has a country id and country is non-empty, and null
    // otherwise. It uses the same person or exhibitor choice as country, so the id and the name
    // come from one source.
    @IgnoredOnParcel
    @Ignore
    val countryHelper: CountryHelper? = (if (isPerson) account.countryId else exhibitor?.exhibitor?.countryId)
        ?.let { id -> country.takeIf { it.isNotEmpty() }?.let { CountryHelper(id, it) } }
    // Own categories only; interest categories stay in categoriesInterest.
    @IgnoredOnParcel
    @Ignore
    val categories: List<CategoryEntity>? = categoriesOwn
    // Empty when the account has no roles, since rolesRelation defaults to an empty list.
    @IgnoredOnParcel
    @Ignore
    override val roles: List<Int> = rolesRelation.map { it.role }
    // The same category column that the visitorCategory relation follows.
    @IgnoredOnParcel
    @Ignore
    override val accountCategory: Long? = account.category
    // Taken from any linked exhibitor, including for a person account, and null when no exhibitor
    // is linked.
    @IgnoredOnParcel
    @Ignore
    override val exhibitorCategory: Long? = exhibitor?.exhibitor?.categoryId
    // Favourite means a connection row exists for this id; its contents are not read.
    @IgnoredOnParcel
    @Ignore
    override val isFavorite: Boolean = connection != null
    // equalData compares this flag, so a change in progress alone makes two accounts differ.
    @IgnoredOnParcel
    @Ignore
    override val progressUpdate: Boolean = progress != null

    // Follows isPerson: persons count as visitors and exhibitor accounts as exhibitors.
    @IgnoredOnParcel
    @Ignore
    override val analyticObjectType: AnalyticObjectType =
        if (isPerson) AnalyticObjectType.Visitor else AnalyticObjectType.Exhibitor
    // isExhibitor is the inverse of isPerson; the other flags come straight from the account row,
    // so a buyer who is also a speaker sets both.
    @IgnoredOnParcel
    @Ignore
    override val analyticElementObjectTypes: ObjectTypes? = ObjectTypes(
        isExhibitor = !isPerson,
        isBuyer = account.isBuyer,
        isSpeaker = account.isSpeaker,
        isModerator = account.isModerator
    )
    // Accounts report no additional object: both additional analytics values are null.
    @IgnoredOnParcel
    @Ignore
    override val analyticsAdditionalId: Long? = null
    @IgnoredOnParcel
    @Ignore
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null

    // Compares the account row, exhibitor, stands and the two derived flags. Custom fields,
    // categories and roles are not compared, so accounts that differ only in those count as equal.
    override fun equalData(other: FavoriteInterface): Boolean =
        other is Account && other.account == account && other.exhibitor == exhibitor && other.stands == stands &&
            other.isFavorite == isFavorite && other.progressUpdate == progressUpdate

    // Chooses the call by the current state: a favourite is cleared, anything else is set, with
    // "account" as the object type. Local state is not changed here.
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.favoriteClear(id, "account")
        else ApiServiceRepository.apiAuthorizedRepository.favoriteSet(id, "account")

    // A null repository makes this a no-op; favorite may be null and is passed through as given.
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateAccountConnection(id, favorite, progress)
    }

    /** Whether [text] occurs in the name, company, position, city or country. */
    fun searchBaseFields(text: String): Boolean =
        listOfNotNull(title, company, account.position, account.city, country)
            .any { it.contains(text, ignoreCase = true) }

    // False when there are no custom fields or when no field value contains text, ignoring case;
    // null values never match.
    fun searchCustomFields(text: String): Boolean =
        customFields?.any { it.value?.contains(text, ignoreCase = true) == true } == true

    // The when covers every Field with no else branch, so a new enum entry will not compile until
    // it gets a branch here. Company and Country return the derived values, while the other fields
    // read the account row.
    fun getFieldValue(field: Field): String? = when (field) {
        Field.Company -> company
        Field.Position -> account.position
        Field.Country -> country
        Field.City -> account.city
        Field.Gender -> account.gender
        Field.Nationality -> account.nationality
        Field.Region -> account.region
    }

    /** Account columns a profile-field filter can compare. */
    enum class Field(val fieldName: String) {
        /**
         * fieldName is the key fieldForName matches, so renaming one changes which names find it.
         */
        Company("company"), Position("position"), Country("country"), City("city"),
        Gender("gender"), Nationality("nationality"), Region("region")
    }

    companion object {
        /**
         * Exact, case-sensitive match that returns null for an unknown name: "company" finds
         * Company but "Company" finds nothing.
         */
        fun fieldForName(name: String): Field? = Field.entries.firstOrNull { it.fieldName == name }

        /**
         * Builds an account from the fields of a badge QR code, in the order the badge writes them:
         * id, barcode, gender, first name, last name, position, company, country, city, [exhibitor,]
         * email, phone, website. Null when there are too few fields.
         */
        fun fromBarcode(lines: List<String>): Account? {
            // A list of fewer than 12 fields cannot fill every slot read below, so null is
            // returned.
            if (lines.size < 12) return null
            // Any count above 12 is read as carrying an exhibitor id at index 9, and fields past
            // the website are ignored.
            val hasExhibitor = lines.size > 12
            // tail starts at the email field. For example, 13 fields give email, phone and website
            // at indices 10, 11 and 12, while 12 fields give them at 9, 10 and 11.
            val tail = lines.drop(if (hasExhibitor) 10 else 9)
            // Only the account row is filled and every relation stays null, so the result is not a
            // favourite and isPerson is true. lines[0], a non-empty lines[1], and lines[9] when an
            // exhibitor is present go through toLong, which throws NumberFormatException on
            // non-numeric text.
            return Account(
                AccountEntity(
                    id = lines[0].toLong(),
                    barCode = lines[1].takeIf { it.isNotEmpty() }?.toLong(),
                    gender = lines[2].ifEmpty { null },
                    firstName = lines[3].ifEmpty { null },
                    lastName = lines[4].ifEmpty { null },
                    position = lines[5].ifEmpty { null },
                    company = lines[6].ifEmpty { null },
                    country = lines[7].ifEmpty { null },
                    city = lines[8].ifEmpty { null },
                    exhibitor = if (hasExhibitor) lines[9].toLong() else null,
                    email = tail[0].ifEmpty { null },
                    phone = tail[1].ifEmpty { null },
                    website = tail[2].ifEmpty { null }
                )
            )
        }

        /** Wraps a code from an external badge system; its code is looked up as the external barcode. */
        fun fromExternalCode(code: String): Account? =
            code.trim().takeIf { it.isNotEmpty() }?.let {
                // Blank input gives null. Otherwise the account gets id -1 and the trimmed code in
                // both extBarcode and externalQR.
                Account(AccountEntity(id = -1, extBarcode = it, externalQR = it))
            }
    }
}
