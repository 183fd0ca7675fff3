package com.teldelor.demo.main

import com.teldelor.demo.tools.db.entity.common.AccountEntity

/** What the main screen does for a notification besides choosing a menu. */
sealed class ActionFromNotification {
    class Account(val account: AccountEntity) : ActionFromNotification()
    class OpenLink(val link: String, val statId: Int?) : ActionFromNotification()
}
