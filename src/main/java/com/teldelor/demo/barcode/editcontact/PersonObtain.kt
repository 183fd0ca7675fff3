package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * Posts a loaded [Account] into [EditContactViewModel]'s `_person` LiveData and triggers the
 * follow-up work.
 *
 * On the first open from a scan, the connection is updated unless the account is already a
 * favourite. Afterwards every role of the account is recomputed via `getAllAccountRoles`.
 * A `null` account is ignored.
 */
internal fun EditContactViewModel.onPersonLoaded(person: Account?) {
    person?.let {
        _person.value = it

        // Cleared before updateConnection, so later loads in this view model never repeat the
        // connection update.
        if (firstRunFromScan) {
            firstRunFromScan = false

            if (!it.isFavorite) {
                updateConnection(false)
            }
        }

        // Runs on every non-null load, not only the first one from a scan.
        getAllAccountRoles(it)
    }
}
