/*
 * Parcelable holders for a benefit and its documents, each document a nullable URL.
 */
package com.teldelor.demo.benefits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Benefit(
    val documents: List<BenefitDocument> = emptyList(),
) : Parcelable

@Parcelize
data class BenefitDocument(
    val url: String?,
) : Parcelable
