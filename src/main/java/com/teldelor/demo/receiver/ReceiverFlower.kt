/*
 * Turns broadcasts into a StateFlow. The receiver is registered in init, and each matching
 * broadcast replaces the flow's value with epilog's result. The flow holds initFlow until the
 * first broadcast. close unregisters the receiver; until then the context keeps it registered.
 */
package com.teldelor.demo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Registers a receiver for [intentFilters] until [close]; [flow] starts with [initFlow]
 * and takes [epilog]'s value on every broadcast.
 */
class ReceiverFlower<T>(
    private val context: Context,
    initFlow: T,
    private val epilog: (Context, Intent) -> T,
    intentFilters: Array<String>
) {

    /**
     * StateFlow keeps only the latest value and skips a value equal to the current one, so
     * collectors see no repeats.
     */
    private val _flow = MutableStateFlow(initFlow)
    val flow: StateFlow<T> = _flow.asStateFlow()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            _flow.value = epilog(context, intent)
        }
    }

    init {
        val filter = IntentFilter().apply { intentFilters.forEach { addAction(it) } }
        // Registered as not exported, so other apps can't send broadcasts to it.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun close() {
        // Unregistering twice makes the platform throw IllegalArgumentException, so call close
        // only once.
        context.unregisterReceiver(receiver)
    }
}
