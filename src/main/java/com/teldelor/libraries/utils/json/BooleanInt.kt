package com.teldelor.libraries.utils.json

/** A boolean that goes to JSON as 1 or 0 (see [BooleanIntSerializer]). */
data class BooleanInt(val value: Boolean)
