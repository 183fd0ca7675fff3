package com.teldelor.demo.tools.db.pojo

import java.time.ZonedDateTime

/** A badge scan as the user entered it, before it is stored for the current event. */
data class UserScanPojo(
    val account: Long,
    val barcode: String,
    val time: ZonedDateTime = ZonedDateTime.now(),
    val hot: Int = 0,
    val statusNew: Boolean = false,
    val note: String? = null,
    val contacted: Boolean = false,
    val category: Int = 0,
    val isLead: Boolean = false,
    val file: String? = null,
    val products: List<Long> = emptyList(),
)
