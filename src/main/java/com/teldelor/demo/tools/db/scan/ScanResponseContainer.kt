/*
 * Gson-mapped answer whose optional scan object carries a scan id and an account; every field is
 * nullable.
 */
package com.teldelor.demo.tools.db.scan

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.common.AccountEntity

data class ScanResponseContainer(
    @SerializedName("scan")
    val scan: Scan?
) {
    data class Scan(
        @SerializedName("scan_id")
        val scanId: Long?,
        @SerializedName("account")
        val accountEntity: AccountEntity?
    )
}
