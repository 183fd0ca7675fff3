/*
 * Top and bottom margins, zero unless given. @Keep stops code shrinking from removing or renaming
 * them.
 */
package com.teldelor.demo.barcode.badge

import androidx.annotation.Keep

@Keep
data class Margin(
    val top: Int = 0,
    val bottom: Int = 0
)
