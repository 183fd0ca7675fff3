/*
 * Publishes the loaded match-making custom fields into the view model's state.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.profile.customblock.CustomFieldContainer

internal fun EditContactViewModel.onMatchMakingLoaded(fields: List<CustomFieldContainer>) {
    _matchMakingPersonInfo.value = fields
}
