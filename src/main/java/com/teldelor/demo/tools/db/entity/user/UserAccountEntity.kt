/*
 * Maps one row of user_visitor: a flat record of an account's profile, contact and badge fields,
 * keyed by id.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Besides the id key, exhibitor is indexed, so lookups by exhibitor can use an index.
 */
@Entity(
    tableName = "user_visitor",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["exhibitor"])
    ]
)
/**
 * Every column has a default, so a row can be built with no arguments. Besides id, only gdpr and
 * signature are non-null, defaulting to false and an empty string.
 */
data class UserAccountEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "gender")
    var gender: String? = null,
    @ColumnInfo(name = "first_name")
    var firstName: String? = null,
    @ColumnInfo(name = "last_name")
    var lastName: String? = null,
    @ColumnInfo(name = "company")
    var company: String? = null,
    @ColumnInfo(name = "country")
    var country: String? = null,
    @ColumnInfo(name = "city")
    var city: String? = null,
    @ColumnInfo(name = "address")
    var address: String? = null,
    @ColumnInfo(name = "position")
    var position: String? = null,
    @ColumnInfo(name = "bar_code")
    var barCode: String? = null,
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long? = null,
    @ColumnInfo(name = "admin")
    var admin: Boolean? = null,
    @ColumnInfo(name = "badge_id")
    var badgeId: Long? = null,
    @ColumnInfo(name = "email")
    var email: String? = null,
    @ColumnInfo(name = "phone")
    var phone: String? = null,
    @ColumnInfo(name = "website")
    var website: String? = null,
    @ColumnInfo(name = "ext_barcode")
    var extBarcode: String? = null,
    @ColumnInfo(name = "category_id")
    var categoryId: Long? = null,
    @ColumnInfo(name = "message")
    var message: String? = null,
    @ColumnInfo(name = "gdpr")
    var gdpr: Boolean = false,
    @ColumnInfo(name = "nationality")
    var nationality: String? = null,
    @ColumnInfo(name = "signature")
    var signature: String = ""
)
