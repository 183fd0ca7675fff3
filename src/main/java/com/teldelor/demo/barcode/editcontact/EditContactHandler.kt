package com.teldelor.demo.barcode.editcontact

/** The lead form's actions bound in lead_capture_edit_layout. */
interface EditContactHandler {
    fun updateStar(star: Int)
}
