/*
 * Requests the scan model only when a scan id is present and ignores null.
 */
package com.teldelor.demo.barcode.editcontact

internal fun EditContactViewModel.onScanIdLoaded(scanId: Long?) {
    if (scanId != null) {
        requestScanModel(scanId)
    }
}
