/*
 * Tie-breaks the wrapped comparator by ascending title, ignoring case via default-locale
 * lowercasing; null titles come first. Each item must be an Account, else the cast throws.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import java.util.Locale

class AscendingTitleComparator<T : FilterItemWrapper<*>>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        previous.compare(o1, o2).let {
            if (it != 0) return it
            return compareValues((o1.item as Account).title?.lowercase(Locale.getDefault()), (o2.item as Account).title?.lowercase(Locale.getDefault()))
        }
    }
}
