/*
 * Stores one contact keyed by id, where category holds a contact category id.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Five non-key columns each carry their own index: this speeds queries on any one of them, and
 * every insert or update must maintain all five.
 */
@Entity(
    tableName = "contact",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["firstName"]),
        Index(value = ["lastName"]),
        Index(value = ["companyPosition"]),
        Index(value = ["address"]),
        Index(value = ["category"])
    ]
)
/**
 * Every column except id and signature is nullable; signature defaults to an empty string.
 */
data class ContactEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "firstName")
    var firstName: String? = null,
    @ColumnInfo(name = "lastName")
    var lastName: String? = null,
    @ColumnInfo(name = "companyPosition")
    var companyPosition: String? = null,
    @ColumnInfo(name = "address")
    var address: String? = null,
    @ColumnInfo(name = "phone")
    var phone: String? = null,
    @ColumnInfo(name = "fax")
    var fax: String? = null,
    @ColumnInfo(name = "email")
    var email: String? = null,
    @ColumnInfo(name = "category")
    var category: Long? = null,
    @ColumnInfo(name = "signature")
    var signature: String = ""
)
