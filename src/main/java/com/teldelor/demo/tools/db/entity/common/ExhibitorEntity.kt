/*
 * Holds a full exhibitor profile in one Room row: company, contact and address details, video
 * fields, layout flags, and ids linking it to an account, country, category, stand and parent
 * exhibitor. Other tables point at it: the exhibitor relation tables for images, media, tags and
 * categories use cascading foreign keys, so deleting an exhibitor row removes its rows there.
 * @Parcelize lets the whole row be written to a Parcel; the computed name is not written.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

/**
 * account and slug have plain, non-unique indices, so two exhibitors may share either value.
 */
@Parcelize
@Entity(
    tableName = "exhibitor",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["account"]),
        Index(value = ["slug"])
    ]
)
/**
 * categoryId is stored in the column category. isNew, headerMobile and headerTablet are nullable,
 * so null stays distinct from false, while isParentExhibitor, isPavilion and parentExhibitor are
 * non-null and default to false, false and 0.
 */
data class ExhibitorEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "account")
    var account: Long? = null,
    @ColumnInfo(name = "company")
    var company: String? = null,
    @ColumnInfo(name = "country")
    var country: String? = null,
    @ColumnInfo(name = "country_id")
    var countryId: Long? = null,
    @ColumnInfo(name = "city")
    var city: String? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "website")
    var website: String? = null,
    @ColumnInfo(name = "stand")
    var stand: Long? = null,
    @ColumnInfo(name = "external")
    var external: String? = null,
    @ColumnInfo(name = "signature")
    var signature: String = "",
    @ColumnInfo(name = "category")
    var categoryId: Long? = null,
    @ColumnInfo(name = "video_type")
    var videoType: Int? = null,
    @ColumnInfo(name = "video_embed")
    var videoEmbed: String? = null,
    @ColumnInfo(name = "video_url")
    var videoUrl: String? = null,
    @ColumnInfo(name = "is_new")
    var isNew: Boolean? = null,
    @ColumnInfo(name = "slug")
    var slug: String? = null,
    @ColumnInfo(name = "header_mobile")
    var headerMobile: Boolean? = null,
    @ColumnInfo(name = "header_tablet")
    var headerTablet: Boolean? = null,
    @ColumnInfo(name = "about")
    var about: String? = null,
    @ColumnInfo(name = "email")
    var email: String? = null,
    @ColumnInfo(name = "address")
    var address: String? = null,
    @ColumnInfo(name = "postal")
    var postal: String? = null,
    @ColumnInfo(name = "phone")
    var phone: String? = null,
    @ColumnInfo(name = "fax")
    var fax: String? = null,
    @ColumnInfo(name = "products")
    var products: String? = null,
    @ColumnInfo(name = "region")
    var region: String? = null,
    @ColumnInfo(name = "matchmaking_message")
    var matchmakingMessage: String? = null,
    @ColumnInfo(name = "logo")
    var logo: String? = null,
    @ColumnInfo(name = "is_parent_exhibitor")
    var isParentExhibitor: Boolean = false,
    @ColumnInfo(name = "is_pavilion")
    var isPavilion: Boolean = false,
    @ColumnInfo(name = "parent_exhibitor")
    var parentExhibitor: Long = 0,
    @ColumnInfo(name = "stand_title")
    var standTitle: String? = null,
    @ColumnInfo(name = "hall_title")
    var hallTitle: String? = null
) : Parcelable {
    /** The exhibitor's name is its company. */
    val name: String?
        get() = company
}
