/*
 * Checks whether an incoming chat message should lead to a notification. Outgoing messages, read
 * messages and disabled notifications end the check early. A message already stored under its uuid
 * also ends it. Otherwise the sender's account title is looked up and logged.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection

private suspend fun WSSocketApiService.checkMessageToNotification(
    message: UserChatMessageEntity
) {
    if (message.direction == ChatMessageDirection.In) {
        if (disableMessageNotification || message.isRead) {
            return
        }

        WSSocketApiService.TAG.log { "checkMessageToNotification(${message.uuid}, ${userId}, ${disableMessageNotification})" }

        val exists = dbChatRepository.messageByUuid(message.uuid)
        WSSocketApiService.TAG.log { "checkMessageToNotification(${message.uuid})-> exists: $exists" }
        if (exists != null) {
            return
        }

        // A null ownerId and a null title from the repository both fall back to "?".
        val personTitle = message.ownerId?.let { ownerId ->
            dbChatRepository.accountTitle(ownerId)
        } ?: "?"
        WSSocketApiService.TAG.log { "checkMessageToNotification(${message.uuid})-> personTitle: $personTitle" }
    }
}
