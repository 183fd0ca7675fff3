/*
 * Stores purchase rows in user_session_bought, keyed by id and indexed but not unique by session,
 * so several rows may share one session.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "user_session_bought",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["session"])
    ]
)
/**
 * Price, tax, discount, discountId and the payment fields are nullable and stay null until set.
 * paymentStatus and paymentMethod are plain Int codes.
 */
data class UserSessionBoughtEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "session")
    var session: Long = 0,
    @ColumnInfo(name = "price")
    var price: Double? = null,
    @ColumnInfo(name = "tax")
    var tax: Double? = null,
    @ColumnInfo(name = "discount")
    var discount: Double? = null,
    @ColumnInfo(name = "discountId")
    var discountId: Long? = null,
    @ColumnInfo(name = "paymentStatus")
    var paymentStatus: Int? = null,
    @ColumnInfo(name = "paymentMethod")
    var paymentMethod: Int? = null
)
