/*
 * Creates a group chat over the socket from a list of accounts without blocking the caller's
 * thread. The accounts are mapped to group member data on the Default dispatcher. The create
 * request is then sent on the IO dispatcher. The callback runs back in the caller's coroutine
 * context with the send's Boolean result.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.request.socket.model.SendMessageRequest
import com.teldelor.demo.tools.request.socket.model.UserGroupInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WSSocketApiService.createGroupChatInBackground(
    list: List<AccountEntity>,
    title: String,
    callback: (Boolean) -> Unit
) {
    val users = withContext(Dispatchers.Default) { toUserGroupInfoList(list) }
    val result = withContext(Dispatchers.IO) { markChatCreated(users, title) }
    callback(result)
}

private fun toUserGroupInfoList(
    list: List<AccountEntity>
): List<UserGroupInfoData> {
    return list.map { UserGroupInfoData(it) }
}

private fun WSSocketApiService.markChatCreated(
    users: List<UserGroupInfoData>,
    title: String
): Boolean {
    // The send result goes straight back to the caller, and a false result is not retried.
    return socketService.send(
        SendMessageRequest.createGroupChat(
            roomName = title,
            users = users
        )
    )
}
