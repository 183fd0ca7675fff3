/*
 * Marks notification id read via the repository, returning null when no repository exists.
 */
package com.teldelor.demo.app

internal class MarkNotificationRead(
    private val delegate: AppDelegate,
    private val id: Int
) {

    internal operator fun invoke(): Unit? = delegate.dbRepository?.run {
        updateNotificationRead(id)
        Unit
    }
}
