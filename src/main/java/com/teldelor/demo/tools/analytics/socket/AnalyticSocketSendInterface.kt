package com.teldelor.demo.tools.analytics.socket

import kotlinx.coroutines.flow.StateFlow

interface AnalyticSocketSendInterface {
    val onSocketChangeConnectState: StateFlow<Boolean>
    val onAnalyticInfoSuccess: StateFlow<String?>
    suspend fun sendAnalyticInfo(message: AnalyticSocketMessage)
}
