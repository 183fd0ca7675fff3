/*
 * Fills contact details in the view model from a loaded account.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.tools.db.entity.helpers.Account

internal fun EditContactViewModel.onAccountLoaded(account: Account) {
    fillContactDetails(account)
}
