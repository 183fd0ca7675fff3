/*
 * An account id with a signature value, which may be null.
 */
package com.teldelor.demo.tools.db.entity.update

import androidx.room.ColumnInfo

data class AccountSignatureUpdate(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "signature")
    val signature: String?
)
