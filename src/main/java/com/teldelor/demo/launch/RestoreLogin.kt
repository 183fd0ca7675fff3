/*
 * Restores a saved login from JSON, or restarts the flow when parsing yields null.
 */
package com.teldelor.demo.launch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LaunchViewModel.restoreLogin(userJson: String) {
    // Parsing runs on the default dispatcher.
    val user = withContext(Dispatchers.Default) {
        parseUserJson(userJson)
    }
    user?.let {
        loginSuccess(it)
    } ?: run {
        startFlow()
    }
}
