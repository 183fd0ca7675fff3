package com.teldelor.demo.profile.customblock

/**
 * A titled value row; handleLink marks the value as a link.
 */
data class CustomFieldContainer(
    val id: String?,
    val title: String,
    val value: String,
    val handleLink: Boolean = false
)
