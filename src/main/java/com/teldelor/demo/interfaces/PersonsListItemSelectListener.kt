/*
 * Receives the detail action for an account selected in a persons list.
 */
package com.teldelor.demo.interfaces

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.utils.DetailAction

interface PersonsListItemSelectListener {
    fun onItemSelect(action: DetailAction.ItemDetail<Account>)
}
