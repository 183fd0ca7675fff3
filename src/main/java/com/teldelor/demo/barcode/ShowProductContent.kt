/*
 * Carries a scanned deep-link target together with the product that contains it, so the QR scan
 * can be reported to analytics.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel

data class ShowProductContent(
    val item: DeepLinkTarget,
    val parent: ProductDbModel
) : ShowScanDeeplink() {

    /**
     * Built anew on each read; the target id is the object and the product id is its parent, typed
     * as file content.
     */
    override val analyticDataScan: AnalyticSourceData
        get() = AnalyticSourceData(
            AnalyticAction.QRScan,
            AnalyticObjectType.FileContent,
            item.id.toString(),
            parentObjectId = parent.id.toString(),
            objectTypes = ObjectTypes(
                isProduct = true
            )
        )
}
