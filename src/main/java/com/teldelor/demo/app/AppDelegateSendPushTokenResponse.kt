/*
 * Sends the push token through the authorized API, with ResponseHandler wrapping the request's
 * outcome.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.ResponseHandler

suspend fun AppDelegate.sendPushTokenResponse(token: String) =
    ResponseHandler().handleRequest { ApiRequest.apiServiceAuthorized.setPushToken(token) }
