/*
 * Sends or stores a scan with optional product ids, returning a scan.
 */
package com.teldelor.demo.tools.db.scan

interface ScanRepository {

    suspend fun sendScanRequest(scanOriginal: ScanEntity, products: List<Long>?): ScanEntity

    suspend fun storeScan(scan: ScanEntity, products: List<Long>?): ScanEntity
}
