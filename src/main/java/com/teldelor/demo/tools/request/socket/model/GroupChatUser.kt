package com.teldelor.demo.tools.request.socket.model

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.common.AccountEntity

/** A member of a group chat as the chat server takes it. */
data class GroupChatUser(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String? = null,
) {
    constructor(account: AccountEntity) :
        this(account.id, listOfNotNull(account.firstName, account.lastName).joinToString(" ").ifEmpty { null })
}
