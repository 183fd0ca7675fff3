/*
 * Stores notifications in user_notification, one per int id, and exposes them through
 * NotificationShowInterface. A PushNotificationModel becomes a row through the secondary
 * constructor, and getters show stored columns under the interface's names.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import com.google.gson.Gson
import com.teldelor.demo.notification.NotificationActionType
import com.teldelor.demo.notification.model.NotificationShowInterface
import com.teldelor.demo.notification.model.PushNotificationModel
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

@Entity(
    tableName = "user_notification",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
/**
 * The secondary constructor is marked Ignore, so Room builds rows with this primary one. That
 * constructor turns the push's epoch milliseconds into a ZonedDateTime in the device zone, stores
 * the name of the push action, and writes vars as Gson JSON, or null when there are no vars.
 */
data class UserNotificationEntity(
    @ColumnInfo(name = "id")
    override var id: Int = 0,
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
    override var info: String? = null,
    @ColumnInfo(name = "uuid")
    override var uuid: String? = null,
    @ColumnInfo(name = "title")
    override var title: String? = null,
    @ColumnInfo(name = "actionType")
    override var actionType: NotificationActionType? = null,
    @ColumnInfo(name = "action")
    var action: String? = null,
    @ColumnInfo(name = "vars")
    var vars: String? = null,
    @ColumnInfo(name = "action_url")
    var actionUrl: String? = null
) : NotificationShowInterface {

    /** A push stored as it came: its text as the body, its event as the owner, its vars as JSON. */
    @Ignore
    constructor(model: PushNotificationModel) : this(
        id = model.id, owner = model.receiver, creator = model.sender, text = model.body,
        typeId = model.notificationsTypeId, time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(model.time), ZoneId.systemDefault()),
        info = model.info, uuid = model.uuid, title = model.title, actionType = model.actionType,
        action = model.action.name, vars = model.vars?.let { Gson().toJson(it) }, actionUrl = model.actionUrl
    )

    /**
     * The interface's body and receiver read the text and owner columns.
     */
    override val body: String? get() = text

    override val receiver: Long? get() = owner

    /**
     * Parses vars on every read. {"notificationListID":"42"} gives 42, but a bare number such as
     * 42 comes back from Gson as a Double, fails the String cast and yields null. Null vars or a
     * non-numeric string also yield null, and malformed JSON throws.
     */
    val statListId: Int?
        get() = vars?.let { Gson().fromJson(it, Map::class.java)["notificationListID"] as? String }?.toIntOrNull()

    val isRead: Boolean get() = readed

    /**
     * Holds only the id and readed columns, the shape Room accepts as a partial entity for
     * changing a row's read flag by id.
     */
    data class UserNotificationReadedUpdate(
        @ColumnInfo(name = "id")
        val id: Int,
        @ColumnInfo(name = "readed")
        val readed: Boolean
    )
}
