package com.teldelor.demo.barcode.capture

/**
 * How the scanner opens: [onlyScan] hands the scanned code back unsaved (e.g. a meeting check-in),
 * [leadCapture] opens the lead form for a scanned person.
 */
data class BarcodeContractData(
    val onlyScan: Boolean = true,
    val leadCapture: Boolean = false
)
