/*
 * Badge data: title and role, optional colors and image, and its views; @Keep guards it from
 * shrinking.
 */
package com.teldelor.demo.barcode.badge

import androidx.annotation.Keep

@Keep
data class BadgeDescription(
    val id : Int,
    val title : String,
    val role : String,
    val titleColor: String?,
    val titleBg: String?,
    val isNeedTitle: Boolean? = true,
    val imageUrl : String?,
    val views : List<BadgeView>
)
