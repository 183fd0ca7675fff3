/*
 * Applies a newly received user account to app state: account fields, config permissions, the
 * published account state, the stored lead flag, analytics object types and a crash-log
 * breadcrumb.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private suspend fun AppDelegate.userLaunchAccount(
    scope: CoroutineScope,
    account: UserAccount?
) {
    "userJob receive account: $account".log()
    user?.account = account//update account fields
    event?.let {
        // Runs only when an event is loaded; a null config is passed on as null.
        setConfig(config
            ?.updatePermissions(account, it.permissions))
    }
    // Publishing the state and the later permission update are skipped once the scope is
    // cancelled, while the other steps still run.
    if (scope.isActive)
        _userAccountState.value = account
    user?.let { dbRoom.updateLead(it.accountId, it.isMember || it.isExhibitor) }
    analyticManager.updateObjectTypes(user?.objectTypes)
    FirebaseCrashlytics.getInstance().log(
        "update user account: " +
            "event ${event?.id}, " +
            "account ${account?.id}, " +
            "object types ${user?.objectTypes}"
    )
    if (account != null && scope.isActive)
        updateLeadCapturePermission()
}
