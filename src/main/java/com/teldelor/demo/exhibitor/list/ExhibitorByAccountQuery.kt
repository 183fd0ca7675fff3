/*
 * Suspending exhibitor lookup by account id; returns null when the view model's repository is
 * null.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.tools.db.entity.helpers.Account

class ExhibitorByAccountQuery(private val model: ExhibitorsListViewModel, private val account: Long) {
    suspend operator fun invoke(): Account? {
        return model.repository?.exhibitorByAccount(account)
    }
}
