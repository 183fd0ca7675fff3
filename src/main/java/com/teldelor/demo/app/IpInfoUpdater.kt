/*
 * Stores the given IP info entity on the delegate, replacing any earlier one.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.analytics.network.IpInfoEntity

internal class IpInfoUpdater(
    private val delegate: AppDelegate
) {

    internal operator fun invoke(entity: IpInfoEntity) {
        delegate.ipInfo = entity
    }
}
