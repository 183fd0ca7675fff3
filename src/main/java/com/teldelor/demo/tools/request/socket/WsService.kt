package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.analytics.socket.AnalyticSocketMessage
import com.teldelor.demo.tools.request.socket.model.SendMessageRequest
import com.teldelor.demo.tools.request.socket.model.WsResponse
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.Flowable

/** The chat socket as Scarlet serves it. */
interface WsService {
    @Receive
    fun observeEvents(): Flowable<WebSocket.Event>

    @Receive
    fun observeMessage(): Flowable<WsResponse>

    @Send
    fun send(request: SendMessageRequest): Boolean

    @Send
    fun send(message: AnalyticSocketMessage): Boolean
}
