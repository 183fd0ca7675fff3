/*
 * Scan result that opens an exhibitor's account. Analytics logs a QR scan of an exhibitor, passing
 * the account id and its analytic object types twice.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.Account

data class ShowExhibitorProfile(
    val item: Account,
) : ShowScanDeeplink() {
    override val analyticDataScan: AnalyticSourceData get() {
        return AnalyticSourceData(
            AnalyticAction.QRScan,
            AnalyticObjectType.Exhibitor,
            item.id.toString(),
            item.analyticElementObjectTypes,
            item.id.toString(),
            item.analyticElementObjectTypes
        )
    }
}
