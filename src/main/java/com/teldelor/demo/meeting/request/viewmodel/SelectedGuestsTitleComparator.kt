/*
 * Orders accounts by title using compareValues, which sorts a null title before any other.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.tools.db.entity.helpers.Account

class SelectedGuestsTitleComparator : Comparator<Account> {
    override fun compare(a: Account, b: Account): Int {
        return compareValues(a.title, b.title)
    }
}
