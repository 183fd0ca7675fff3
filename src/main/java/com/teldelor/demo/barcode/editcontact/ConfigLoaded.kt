/*
 * Forwards a loaded config's profile fields to the custom block manager, skipping null.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.models.config.Config

internal fun EditContactViewModel.onConfigLoaded(config: Config?) {
    config?.profileFields?.let { customBlockManager.updateCustomFields(it) }
}
