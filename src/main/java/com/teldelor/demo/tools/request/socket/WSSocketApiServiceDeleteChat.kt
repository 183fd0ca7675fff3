/*
 * Deletes a chat in two steps: it first marks the chat deleted in the local database on the IO
 * dispatcher, then calls deleteChatRequest.
 */
package com.teldelor.demo.tools.request.socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WSSocketApiService.deleteChat(id: String, isGroup: Boolean) {
    WSSocketApiService.TAG.log { "deleteChat() -> send request remove chat id $id" }

    withContext(Dispatchers.IO) {
        markChatDeleted(id)
    }

    deleteChatRequest(id, isGroup)
}

private fun WSSocketApiService.markChatDeleted(id: String): Int {
    return dbChatRepository.updateToDeleteChats(id)
}
