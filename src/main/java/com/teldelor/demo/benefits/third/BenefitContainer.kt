package com.teldelor.demo.benefits.third

import com.teldelor.demo.benefits.Benefit
import com.teldelor.demo.benefits.BenefitDocument

/** A row of the benefits list: a benefit (open or closed), or one document of an open benefit. */
sealed class BenefitContainer {
    abstract val timestamp: Long

    data class BenefitItemContainer(
        val benefit: Benefit,
        val isOpen: Boolean = false,
        override val timestamp: Long = 0,
    ) : BenefitContainer()

    data class BenefitDocumentContainer(
        val document: BenefitDocument,
        override val timestamp: Long = 0,
    ) : BenefitContainer()
}
