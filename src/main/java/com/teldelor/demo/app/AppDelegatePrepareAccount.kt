/*
 * Looks up the stored account for a user's account id, or null without dbRepository.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.User
import com.teldelor.demo.tools.db.entity.helpers.UserAccount

fun AppDelegate.prepareAccount(user: User): UserAccount? {
    return dbRepository?.userAccount(user.accountId)
}
