/*
 * Stores one chat per string id in user_chat_card, with display data, a group flag and counters.
 * Its id is the parent of UserChatAccountEntity rows, which are deleted along with it.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "user_chat_card",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["card_name"]),
        Index(value = ["type"]),
        Index(value = ["isGroup"]),
        Index(value = ["local_deleted"]),
        Index(value = ["local_created"])
    ]
)
/**
 * The property isCreated maps to column local_created, so queries must use column names rather
 * than Kotlin names. localDeleted and isCreated both start false and are indexed with name, type
 * and isGroup for filtering.
 */
data class UserChatCardEntity(
    @ColumnInfo(name = "id")
    var id: String = "",
    @ColumnInfo(name = "card_name")
    var name: String? = null,
    @ColumnInfo(name = "card_time")
    var cardTime: Long? = null,
    @ColumnInfo(name = "userId")
    var userId: String? = null,
    @ColumnInfo(name = "correspondent")
    var correspondent: String? = null,
    @ColumnInfo(name = "card_img")
    var cardImg: String? = null,
    @ColumnInfo(name = "type")
    var type: String? = null,
    @ColumnInfo(name = "isGroup")
    var isGroup: Boolean = false,
    @ColumnInfo(name = "message")
    var message: String? = null,
    @ColumnInfo(name = "folder")
    var folder: String? = null,
    @ColumnInfo(name = "user_cnt")
    var userCnt: Int? = null,
    @ColumnInfo(name = "owner")
    var owner: Long? = null,
    @ColumnInfo(name = "messages_cnt")
    var messagesCnt: Int = 0,
    @ColumnInfo(name = "local_deleted")
    var localDeleted: Boolean = false,
    @ColumnInfo(name = "local_created")
    var isCreated: Boolean = false
) : Parcelable {
    /** The time of the chat's last message, as the chat list sorts by it. */
    val time: Long? get() = cardTime
}
