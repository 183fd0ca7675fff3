/*
 * Rows of a conversation list: a day divider, a system notice, an outgoing or an incoming message.
 * Only the last message of a minute-and-sender group gets a time, and only a group chat's first
 * incoming message gets an account.
 */
package com.teldelor.demo.messages.list

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import java.time.ZonedDateTime

sealed class MessageGroupWrapper {
    data class DateDivider(val date: ZonedDateTime) : MessageGroupWrapper()
    data class MessageSystem(val message: UserChatMessageEntity, val colorTime: Long) : MessageGroupWrapper()
    data class MessageOut(val message: UserChatMessageEntity, val time: ZonedDateTime?, val colorTime: Long) : MessageGroupWrapper()
    data class MessageIncome(val account: Account?, val message: UserChatMessageEntity, val time: ZonedDateTime?, val colorTime: Long) : MessageGroupWrapper()
}
