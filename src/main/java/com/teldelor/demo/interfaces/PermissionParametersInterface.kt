package com.teldelor.demo.interfaces

/**
 * An item whose account the user may view, meet or message, depending on the event's permissions.
 */
interface PermissionParametersInterface {
    val accountId: Long?
    val roles: List<Int>
    val accountCategory: Long?
    val exhibitorCategory: Long?
    val title: String?
}
