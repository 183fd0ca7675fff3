/*
 * Saves a sent message locally. If the chat card is still flagged as created, it first stores a
 * copy with that flag cleared.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

private fun WSSocketApiService.saveSentMessage(
    chatCard: UserChatCardEntity,
    message: UserChatMessageEntity) {

    if (chatCard.isCreated) {
        dbChatRepository.add(chatCard.copy(isCreated = false))
    }
    dbChatRepository.save(message)
}
