package com.teldelor.demo.tools.request.socket

import sd.a_2

/**
 * Holds no state; every call returns the same fixed value.
 */
internal object ProvideScarletSocketState: () -> a_2  {
    override fun invoke() = a_2.e
}
