/*
 * Parses a user JSON string with Gson, returning null instead of throwing.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.models.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Suspending function to parse a user from JSON string.
 */
suspend fun parseUserJson(userJson: String): User.UserJson? {
    val gson = Gson()
    var userResult: User.UserJson? = null
    // Any exception or out-of-memory error is swallowed, so malformed input yields null.
    try {
        userResult = gson.fromJson(userJson, object : TypeToken<User.UserJson>() {}.type)
    } catch (_: Exception) {
    } catch (_: OutOfMemoryError) {
    }
    return userResult
}
