/*
 * Refreshes products only for a strictly newer color timestamp and ignores all others.
 */
package com.teldelor.demo.barcode.editcontact

internal fun EditContactViewModel.updateColorTime(time: Long) {
    if (colorLastTime < time) {
        colorLastTime = time
        updateProducts()
    }
}
