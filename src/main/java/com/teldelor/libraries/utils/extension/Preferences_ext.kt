package com.teldelor.libraries.utils.extension

import net.grandcentrix.tray.AppPreferences

fun AppPreferences.getLongOptional(key: String): Long? = if (contains(key)) getLong(key, 0L) else null

/** A null value removes the key. */
operator fun AppPreferences.set(key: String, value: String?) {
    if (value == null) remove(key) else put(key, value)
}

/** A null value removes the key. */
operator fun AppPreferences.set(key: String, value: Long?) {
    if (value == null) remove(key) else put(key, value)
}
