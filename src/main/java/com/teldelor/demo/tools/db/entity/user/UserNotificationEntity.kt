package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.time.ZonedDateTime

@Entity(
    tableName = "user_notification",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
data class UserNotificationEntity(
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "owner")
    var owner: Long? = null,
    @ColumnInfo(name = "creator")
    var creator: Long? = null,
    @ColumnInfo(name = "text")
    var text: String? = null,
    @ColumnInfo(name = "type_id")
    var typeId: String? = null,
    @ColumnInfo(name = "readed")
    var readed: Boolean = false,
    @ColumnInfo(name = "time")
    var time: ZonedDateTime? = null,
    @ColumnInfo(name = "info")
    var info: String? = null,
    @ColumnInfo(name = "uuid")
    var uuid: String? = null,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "actionType")
    var actionType: String? = null,
    @ColumnInfo(name = "action")
    var action: String? = null,
    @ColumnInfo(name = "vars")
    var vars: String? = null,
    @ColumnInfo(name = "action_url")
    var actionUrl: String? = null
) {

    val isRead: Boolean get() = readed

    data class UserNotificationReadedUpdate(
        @ColumnInfo(name = "id")
        val id: Int,
        @ColumnInfo(name = "readed")
        val readed: Boolean
    )
}
