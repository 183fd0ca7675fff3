/*
 * Returns Scarlet's graceful shutdown reason every time it is invoked.
 */
package com.teldelor.demo.tools.request.socket

import com.tinder.scarlet.ShutdownReason

internal object ProvideScarletSocketState: () -> ShutdownReason  {
    override fun invoke() = ShutdownReason.GRACEFUL
}
