package com.teldelor.demo.tools.analytics

/**
 * Kinds an analytics object (an account, a product, ...) belongs to.
 */
data class ObjectTypes(
    val isExhibitor: Boolean = false,
    val isBuyer: Boolean = false,
    val isSpeaker: Boolean = false,
    val isModerator: Boolean = false,
    val isProduct: Boolean = false
)
