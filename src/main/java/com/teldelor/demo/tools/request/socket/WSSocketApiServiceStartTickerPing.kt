/*
 * Sends the shared ping request over the socket and ignores whether the send succeeded.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.request.socket.model.SendMessageRequest

private fun WSSocketApiService.sendTickerPing() {
    socketService.send(SendMessageRequest.ping)
}
