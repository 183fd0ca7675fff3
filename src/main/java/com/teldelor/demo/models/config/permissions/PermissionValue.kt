package com.teldelor.demo.models.config.permissions

/** What the user may do with an account: meet it, message it, view its profile. */
data class PermissionValue(
    val meet: Boolean = false,
    val mess: Boolean = false,
    val profile: Boolean = false
)
