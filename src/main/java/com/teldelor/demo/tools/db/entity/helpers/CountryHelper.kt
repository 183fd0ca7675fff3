package com.teldelor.demo.tools.db.entity.helpers

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming so the field names stay intact.
 */
@Keep
data class CountryHelper (
    val id: Long,
    /**
     * Country name from country
     * @return Name
     */
    val name: String,
)
