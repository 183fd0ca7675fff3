/*
 * Wraps a scanned product so its QR scan can be reported to analytics.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel

data class ShowProductProfile(val item: ProductDbModel) : ShowScanDeeplink() {

    /**
     * Recomputed on each read; the parent id is taken through the product's nested exhibitor and
     * stays null when either exhibitor level is null.
     */
    override val analyticDataScan: AnalyticSourceData
        get() = AnalyticSourceData(
            action = AnalyticAction.QRScan,
            objectType = AnalyticObjectType.Product,
            objectId = item.id.toString(),
            parentObjectId = item.exhibitor?.exhibitor?.id?.toString(),
            objectTypes = ObjectTypes(true)
        )
}
