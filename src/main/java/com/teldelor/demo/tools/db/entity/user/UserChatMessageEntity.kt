/*
 * Stores chat messages in user_message, one row per uuid, indexed by chat_id and owner_id. No
 * foreign key ties chat_id to user_chat_card, so deleting a chat card leaves its messages in
 * place.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import java.time.ZonedDateTime

@Entity(
    tableName = "user_message",
    primaryKeys = ["uuid"],
    indices = [
        Index(value = ["uuid"], unique = true),
        Index(value = ["chat_id"]),
        Index(value = ["owner_id"])
    ]
)
/**
 * A second row with an existing uuid collides with the primary key. createtime is a ZonedDateTime,
 * which Room stores only through a type converter registered on the database. The owner is kept
 * twice: as text in ownerId and as a number in ownerIdLong.
 */
data class UserChatMessageEntity(
    @ColumnInfo(name = "uuid")
    var uuid: String = "",
    @ColumnInfo(name = "chat_id")
    var chatId: String? = null,
    @ColumnInfo(name = "direction")
    var direction: ChatMessageDirection? = null,
    @ColumnInfo(name = "message")
    var message: String? = null,
    @ColumnInfo(name = "isRead")
    var isRead: Boolean = false,
    @ColumnInfo(name = "createtime")
    var createtime: ZonedDateTime? = null,
    @ColumnInfo(name = "correspondent")
    var correspondent: String = "",
    @ColumnInfo(name = "link")
    var link: Long? = null,
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "isSystem")
    var isSystem: Boolean = false,
    @ColumnInfo(name = "systemType")
    var systemType: Int = 0,
    @ColumnInfo(name = "group_message_data")
    var groupMessageData: String? = null,
    @ColumnInfo(name = "owner_id")
    var ownerId: String? = null,
    @ColumnInfo(name = "owner_id_long")
    var ownerIdLong: Long? = null,
    @ColumnInfo(name = "sendprogress")
    var sendprogress: Boolean = false,
    @ColumnInfo(name = "readsendprogress")
    var readsendprogress: Boolean = false
)
