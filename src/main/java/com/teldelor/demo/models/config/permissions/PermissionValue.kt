package com.teldelor.demo.models.config.permissions

/** What the user may do with another account: book a meeting, send a message, view the profile. */
data class PermissionValue(
    val meet: Boolean = false,
    val mess: Boolean = false,
    val profile: Boolean = false,
)
