/*
 * Tie-breaks the wrapped comparator by descending title, comparing default-locale lowercase forms
 * with arguments swapped, so null titles come last. Each item must be an Account or the cast
 * fails.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import java.util.Locale

class DescendingTitleComparator<T : FilterItemWrapper<*>>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        previous.compare(o1, o2).let {
            if (it != 0) return it
            return compareValues((o2.item as Account).title?.lowercase(Locale.getDefault()), (o1.item as Account).title?.lowercase(Locale.getDefault()))
        }
    }
}
