/*
 * Receives a notification's message text, which may be null.
 */
package com.teldelor.demo.interfaces

interface NotificationObserver {
    fun receiveNotification(message: String?)
}
