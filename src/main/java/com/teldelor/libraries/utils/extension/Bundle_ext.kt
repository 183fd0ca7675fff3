/*
 * Reads optional extras so that a missing key gives null rather than the type's default of zero or
 * false. It also builds Bundles from key/value pairs, choosing the put method from each value's
 * type at run time. bundleOf writes its pairs in order through set, so a repeated key keeps its
 * last value.
 */
package com.teldelor.libraries.utils.extension

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Checking the key first tells a stored 0 apart from a missing key.
 */
fun Bundle.getLongOptional(key: String): Long? = if (containsKey(key)) getLong(key) else null

fun Bundle.getIntOptional(key: String): Int? = if (containsKey(key)) getInt(key) else null

/**
 * The default 0L is never returned for a missing key, because hasExtra is checked first.
 */
fun Intent.getLongOptional(key: String): Long? = if (hasExtra(key)) getLongExtra(key, 0L) else null

fun Intent.getIntOptional(key: String): Int? = if (hasExtra(key)) getIntExtra(key, 0) else null

fun Intent.getStringOptional(key: String): String? = if (hasExtra(key)) getStringExtra(key) else null

fun Intent.getBooleanOptional(key: String): Boolean? = if (hasExtra(key)) getBooleanExtra(key, false) else null

@JvmName("bundleToPair")
fun bundleTo(key: String, value: Any?): Pair<String, Any?> = key to value

infix fun String.bundleTo(value: Any?): Pair<String, Any?> = this to value

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    pairs.forEach { (key, value) -> set(key, value) }
}

/**
 * Puts [value] under the type it has at run time; a list goes in as an ArrayList of parcelables
 * when it holds only those (empty included), else as a serializable.
 */
operator fun Bundle.set(key: String, value: Any?) {
    when (value) {
        // A null value is still stored, as a null string, so the key is present afterwards.
        null -> putString(key, null)
        is Boolean -> putBoolean(key, value)
        is Byte -> putByte(key, value)
        is Char -> putChar(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Short -> putShort(key, value)
        is String -> putString(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is List<*> ->
            if (value.all { it is Parcelable }) {
                // The cast holds because the check above tested every element.
                @Suppress("UNCHECKED_CAST")
                putParcelableArrayList(key, ArrayList(value as List<Parcelable>))
            } else {
                // A list with any non-Parcelable element, for example [parcelable, "x"], is copied
                // and stored as a Serializable ArrayList.
                putSerializable(key, ArrayList(value))
            }
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
    }
}
