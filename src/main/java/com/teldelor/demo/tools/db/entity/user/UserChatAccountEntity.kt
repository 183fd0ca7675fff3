/*
 * Holds the members of each chat, one row per account id within a chat, keyed by the chat's id and
 * the account id, with the member's display data and role.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.teldelor.demo.tools.db.ChatAccountRole
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "user_group_chat_account",
    primaryKeys = ["correspondent_id", "id"],
    indices = [
        Index(value = ["correspondent_id", "id"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = UserChatCardEntity::class,
            parentColumns = ["id"],
            childColumns = ["correspondent_id"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
/**
 * correspondent_id must name a UserChatCardEntity id, and deleting that card deletes all its
 * member rows. Because the key has two parts, one account may appear once in each of several
 * chats.
 */
data class UserChatAccountEntity(
    @ColumnInfo(name = "correspondent_id")
    var correspondentId: String = "",
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "image")
    var image: String? = null,
    @ColumnInfo(name = "position")
    var position: String? = null,
    @ColumnInfo(name = "company")
    var company: String? = null,
    @ColumnInfo(name = "role")
    var role: ChatAccountRole? = null,
    @ColumnInfo(name = "type")
    var type: String? = null,
    @ColumnInfo(name = "ro")
    var ro: Boolean? = null
) : Parcelable
