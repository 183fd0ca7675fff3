/*
 * Reports a scanned badge's dialog being dismissed, or the badge being saved.
 */
package com.teldelor.demo.interfaces

import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

interface ScannedPersonListener {
    fun onDismissDialog(badge: ScanAccountDbModel)
    fun onSaveBadge(badge: ScanAccountDbModel)
}
