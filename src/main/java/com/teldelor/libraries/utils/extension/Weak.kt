/*
 * Two ways to wrap a value in a WeakRef: nullable argument or receiver.
 */
package com.teldelor.libraries.utils.extension

fun <T> weak(obj: T?): WeakRef<T> = WeakRef(obj)

@JvmName("weakOf")
fun <T> T.weak(): WeakRef<T> = WeakRef(this)
