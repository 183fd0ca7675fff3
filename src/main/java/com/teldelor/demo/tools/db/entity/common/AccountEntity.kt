/*
 * An account profile stored in the visitor table, also passed between Android components as a
 * Parcelable and filled from JSON through Gson annotations. Every column is a constructor property
 * with a default, which gives the class a no-argument constructor, so Room and Gson can build it
 * even when fields are missing. error sits outside the constructor: it is neither stored in the
 * table nor parcelled.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.libraries.utils.networking.ApiResponse
import com.google.gson.annotations.SerializedName
import androidx.room.Ignore
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * id alone is the primary key, and the unique index on id repeats it. The other single-column
 * indices speed searches by name, company, place, barcode, exhibitor, category, slug and
 * external_qr, at the cost of slower inserts and updates.
 */
@Parcelize
@Entity(
    tableName = "visitor",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["firstName"]),
        Index(value = ["lastName"]),
        Index(value = ["company"]),
        Index(value = ["country"]),
        Index(value = ["city"]),
        Index(value = ["address"]),
        Index(value = ["barCode"]),
        Index(value = ["extBarcode"]),
        Index(value = ["exhibitor"]),
        Index(value = ["category"]),
        Index(value = ["slug"]),
        Index(value = ["external_qr"])
    ]
)
/**
 * Being a data class, equals, hashCode and copy use only the constructor properties. Two accounts
 * that differ only in error compare equal, and copy returns an instance with error back to null.
 * barCode is numeric, while extBarcode and externalQR hold text. The flags gdpr, isSpeaker,
 * isModerator and isBuyer default to false, and status defaults to 0.
 */
data class AccountEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "gender")
    var gender: String? = null,
    @ColumnInfo(name = "firstName")
    var firstName: String? = null,
    @ColumnInfo(name = "lastName")
    var lastName: String? = null,
    @ColumnInfo(name = "company")
    var company: String? = null,
    @ColumnInfo(name = "country")
    var country: String? = null,
    @ColumnInfo(name = "country_id")
    var countryId: Long? = null,
    @ColumnInfo(name = "city")
    var city: String? = null,
    @ColumnInfo(name = "nationality")
    var nationality: String? = null,
    @ColumnInfo(name = "address")
    var address: String? = null,
    @ColumnInfo(name = "position")
    var position: String? = null,
    @ColumnInfo(name = "orgName")
    var orgName: String? = null,
    @ColumnInfo(name = "orgId")
    var orgId: String? = null,
    @ColumnInfo(name = "barCode")
    var barCode: Long? = null,
    @ColumnInfo(name = "extBarcode")
    var extBarcode: String? = null,
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long? = null,
    @ColumnInfo(name = "externalCode")
    var externalCode: String? = null,
    @ColumnInfo(name = "message")
    var message: String? = null,
    @ColumnInfo(name = "gdpr")
    var gdpr: Boolean = false,
    @ColumnInfo(name = "badge")
    var badge: Long? = null,
    @ColumnInfo(name = "category")
    var category: Long? = null,
    @ColumnInfo(name = "email")
    var email: String? = null,
    @ColumnInfo(name = "phone")
    var phone: String? = null,
    @ColumnInfo(name = "website")
    var website: String? = null,
    @ColumnInfo(name = "speaker")
    var isSpeaker: Boolean = false,
    @ColumnInfo(name = "moderator")
    var isModerator: Boolean = false,
    @ColumnInfo(name = "signature")
    var signature: String = "",
    @ColumnInfo(name = "is_buyer")
    var isBuyer: Boolean = false,
    @ColumnInfo(name = "exhibitor_role")
    var exhibitorRole: ExhibitorRole? = null,
    @ColumnInfo(name = "status")
    var status: Int = 0,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "slug")
    var slug: String? = null,
    @ColumnInfo(name = "social_links")
    var socialLinks: String? = null,
    @ColumnInfo(name = "postcode")
    var postcode: String? = null,
    @ColumnInfo(name = "region")
    var region: String? = null,
    @ColumnInfo(name = "birthdate")
    var birthdate: String? = null,
    @ColumnInfo(name = "external_qr")
    var externalQR: String? = null
) : Parcelable {
    /** The server's error sent in place of the account (lookups by barcode or id). */
    @IgnoredOnParcel
    @Ignore
    @SerializedName("error")
    var error: ApiResponse? = null

    /** The company under the profile field's name ("companyname"). */
    val companyname: String?
        get() = company
}
