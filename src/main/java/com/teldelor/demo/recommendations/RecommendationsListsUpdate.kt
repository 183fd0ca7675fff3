/*
 * Turns recommended accounts, products and sessions into FilterItemWrapper rows for the
 * recommendations view model. Each update function stores a non-null input as the new source and
 * snapshots the current time signature, permissions and settings. It then builds the rows on
 * Dispatchers.Default inside the list's controller and assigns the result to the matching backing
 * field. Passing null rebuilds from the stored source, so a settings or permission change can
 * refresh rows without new data.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.User
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Read on every access; with no config loaded, placeholders are shown.
 */
private val showPlaceholders: Boolean
    get() = AppDelegate.instance.config?.showImagePlaceholders ?: true

/**
 * The recommended accounts as list rows, without the accounts I have scanned.
 */
private fun RecommendationsViewModel.accountRows(
    list: List<Account>?,
    timeSignature: Long,
    enableMessaging: Boolean,
    permissions: List<PermissionItem>?,
    placeholders: Boolean
): List<FilterItemWrapper<Account>> {
    // Read once before filtering, so one pass uses a single excluded list and user account.
    val excluded = excludedList
    val user = userAccount
    return list.orEmpty().filter { it.id !in excluded }.map {
        // Messaging is enabled only when the global flag and the account's own permission check
        // both allow it; the meeting action depends on permissions alone.
        FilterItemWrapper(
            it,
            colorLastTime = timeSignature,
            userAccount = user,
            isEnableSendMessage = enableMessaging && it.isEnableSendMessage(permissions),
            isEnableMeeting = it.isEnableMeeting(permissions),
            showPlaceholder = placeholders
        )
    }
}

internal suspend fun RecommendationsViewModel.updateExhibitorsAsync(list: List<Account>?) {
    if (list != null) exhibitorsSource = list
    // Values are read here, before the switch to Dispatchers.Default, so the background work uses
    // a fixed snapshot rather than reading the view model's state from another thread.
    val timeSignature = colorLastTime
    val permissions = userPermissions
    val enableMessaging = enableUserMessaging
    val placeholders = showPlaceholders
    _exhibitors.value = exhibitorControlled.cancelPreviousThenRun {
        withContext(Dispatchers.Default) {
            accountRows(exhibitorsSource, timeSignature, enableMessaging, permissions, placeholders)
        }
    }
}

internal suspend fun RecommendationsViewModel.updateVisitorsAsync(list: List<Account>?) {
    if (list != null) visitorsSource = list
    val timeSignature = colorLastTime
    val permissions = userPermissions
    val enableMessaging = enableUserMessaging
    val placeholders = showPlaceholders
    _visitors.value = visitorControlled.cancelPreviousThenRun {
        withContext(Dispatchers.Default) {
            accountRows(visitorsSource, timeSignature, enableMessaging, permissions, placeholders)
        }
    }
}

internal suspend fun RecommendationsViewModel.updateProductsAsync(list: List<ProductDbModel>?) {
    if (list != null) productsSource = list
    val timeSignature = colorLastTime
    val placeholders = showPlaceholders
    val user = userAccount
    _products.value = productControlled.cancelPreviousThenRun {
        withContext(Dispatchers.Default) {
            // Products and sessions are not filtered by the excluded list; a null source gives an
            // empty list.
            productsSource.orEmpty().map {
                FilterItemWrapper(it, colorLastTime = timeSignature, userAccount = user, showPlaceholder = placeholders)
            }
        }
    }
}

internal suspend fun RecommendationsViewModel.updateSessionsAsync(list: List<SessionDbModel>?) {
    if (list != null) sessionsSource = list
    val timeSignature = colorLastTime
    val placeholders = showPlaceholders
    val user = userAccount
    _sessions.value = sessionControlled.cancelPreviousThenRun {
        withContext(Dispatchers.Default) {
            sessionsSource.orEmpty().map {
                FilterItemWrapper(it, colorLastTime = timeSignature, userAccount = user, showPlaceholder = placeholders)
            }
        }
    }
}

/**
 * Builds the speakers' rows; the message and meeting actions follow the permissions given.
 */
internal fun RecommendationsViewModel.speakersRunnable(
    enableMessaging: Boolean,
    permissions: List<PermissionItem>?,
    timeSignature: Long,
    placeholders: Boolean,
    user: User?
): suspend (List<Account>?) -> List<FilterItemWrapper<Account>> = { list ->
    withContext(Dispatchers.Default) {
        // Speaker rows carry the given user's person when there is one, and otherwise keep the
        // user account that accountRows set.
        accountRows(list, timeSignature, enableMessaging, permissions, placeholders)
            .map { it.copy(userAccount = user?.person ?: it.userAccount) }
    }
}
