/*
 * Sealed root for scan results, each supplying its own analytics record.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.tools.analytics.AnalyticSourceData

sealed class ShowScanDeeplink {

    abstract val analyticDataScan: AnalyticSourceData
}
