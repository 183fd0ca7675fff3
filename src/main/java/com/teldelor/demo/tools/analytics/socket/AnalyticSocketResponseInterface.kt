package com.teldelor.demo.tools.analytics.socket

interface AnalyticSocketResponseInterface {
    fun setSocketService(socketHandler: AnalyticSocketSendInterface?)
}
