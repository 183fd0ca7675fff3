package com.teldelor.demo.app

/**
 * The signed-in account (id, token) and the event it signed in to, kept while the access to a
 * newly chosen event is checked.
 */
data class UserLogoutCallbackContainer(
    val id: Long,
    val token: String,
    val event: Long
)
