/*
 * Implements the chat storage on the Room database, by default the application's one, by
 * forwarding each call to a single DAO. Only insertChatMessage touches two tables, inside one
 * transaction.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

class ChatDbRepositoryRoom(private val db: AppDatabase = AppDelegate.instance.dbRoom) : ChatDbRepository {

    override fun add(chatCard: UserChatCardEntity) = db.userChatCardDAO().upsert(chatCard)

    override fun save(message: UserChatMessageEntity) = db.userChatDAO().insert(message)

    override fun insertChatMessage(chatCard: UserChatCardEntity, message: UserChatMessageEntity) {
        // Card and message are written in one transaction, so if either write throws, neither is
        // kept.
        db.runInTransaction {
            // The card goes in with isCreated false through insertIgnore, so a card already stored
            // keeps its own fields.
            db.userChatCardDAO().insertIgnore(chatCard.copy(isCreated = false))
            db.userChatDAO().insert(message)
        }
    }

    override fun updateChatMessage(uuids: List<String>, isRead: Boolean, readSendProgress: Boolean) =
        db.userChatDAO().updateRead(uuids, isRead, readSendProgress)

    override fun lastMessageKey(correspondent: String): String? = db.userChatDAO().lastKey(correspondent)

    override fun messageByUuid(uuid: String): UserChatMessageEntity? = db.userChatDAO().byUuid(uuid)

    /**
     * An ownerId that is not numeric gives null without a query, and an empty title also becomes
     * null.
     */
    override fun accountTitle(ownerId: String): String? =
        ownerId.toLongOrNull()?.let { db.accountDao().title(it) }?.takeIf { it.isNotEmpty() }

    override fun updateToDeleteChats(id: String): Int = db.userChatCardDAO().markDeleted(id)

    override fun setChatRole(chat: String, account: Long, role: ChatAccountRole) = db.userChatAccountDAO().setRole(chat, account, role)
}
