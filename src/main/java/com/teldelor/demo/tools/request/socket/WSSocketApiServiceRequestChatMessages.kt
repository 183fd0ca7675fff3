/*
 * Requests a chat's messages over the socket. With no lastKey, it asks for up to 100000 messages
 * as a non-history load with an empty key. Otherwise it asks for a 100-message history page from
 * that key.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.request.socket.model.SendMessageRequest

fun WSSocketApiService.requestChatMessagesRequest(
    correspondent: String,
    lastKey: String?,
    isGroup: Boolean
): Boolean = socketService.send(
    request = SendMessageRequest.chatMessages(
        correspondent = correspondent,
        last = lastKey ?: "",
        group = isGroup,
        limit = if (lastKey == null) 100_000 else 100,
        isHistory = lastKey != null
    )
)
