package com.teldelor.demo.models.livedata

/** An event for a LiveData observer: its value is handed out once, later reads give null. */
class SingleEventInfo<out T>(private val info: T) {
    private var handled = false

    fun getInfoOrNull(): T? {
        if (handled) return null
        handled = true
        return info
    }

    val infoOrNull: T?
        @JvmName("infoOrNullOnce")
        get() = getInfoOrNull()
}
