/*
 * Property delegate that holds its value through a weak reference, so reading returns null once
 * the object is collected; assigning null clears it.
 */
package com.teldelor.libraries.utils.extension

import java.lang.ref.WeakReference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakRef<T>(obj: T? = null) : ReadWriteProperty<Any?, T?> {
    private var wref: WeakReference<T>? = obj?.let { WeakReference(it) }

    override fun getValue(thisRef: Any?, property: KProperty<*>) = wref?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        wref = value?.let { WeakReference(it) }
    }
}
