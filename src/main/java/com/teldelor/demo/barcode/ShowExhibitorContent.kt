/*
 * Scan result that opens a content item belonging to an exhibitor. Its analytics record is a QR
 * scan of file content: the item id is the object, and the parent account id with fixed
 * ObjectTypes(true) forms the second pair.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.helpers.Account

data class ShowExhibitorContent(
    val item: DeepLinkTarget,
    val parent: Account
) : ShowScanDeeplink() {
    override val analyticDataScan: AnalyticSourceData get() {
        return AnalyticSourceData(
            AnalyticAction.QRScan,
            AnalyticObjectType.FileContent,
            item.id.toString(),
            null,
            parent.id.toString(),
            ObjectTypes(true)
        )
    }
}
