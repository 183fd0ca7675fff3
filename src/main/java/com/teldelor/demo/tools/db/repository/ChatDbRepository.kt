/*
 * Declares the chat storage operations: storing chat cards and messages, updating message read
 * flags, looking up the last message key, a message by uuid and an account title, marking chats
 * deleted and setting an account's role in a chat.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

/** The chat tables as the socket service keeps them. */
interface ChatDbRepository {
    fun add(chatCard: UserChatCardEntity)
    fun save(message: UserChatMessageEntity)
    fun insertChatMessage(chatCard: UserChatCardEntity, message: UserChatMessageEntity)
    fun updateChatMessage(uuids: List<String>, isRead: Boolean, readSendProgress: Boolean)
    fun lastMessageKey(correspondent: String): String?
    fun messageByUuid(uuid: String): UserChatMessageEntity?
    fun accountTitle(ownerId: String): String?
    fun updateToDeleteChats(id: String): Int
    fun setChatRole(chat: String, account: Long, role: ChatAccountRole)
}
