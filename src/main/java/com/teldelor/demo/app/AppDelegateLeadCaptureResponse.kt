/*
 * Forwards a lead-capture request for one exhibitor id to requestRepository and returns its
 * Resource result as is.
 */
package com.teldelor.demo.app

import com.teldelor.libraries.utils.networking.Resource

suspend inline fun AppDelegate.leadCaptureResponse(exhibitorId: Long): Resource<Boolean> {
    return requestRepository.leadCapture(exhibitorId)
}
