/*
 * Tie-breaks the wrapped comparator by descending itemParameter, consulted only when previous
 * returns zero; the arguments are swapped, so nulls sort last.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.filterable.FilterItemWrapper

class DescendingItemParameterComparator<T : FilterItemWrapper<*>>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        previous.compare(o1, o2).let {
            if (it != 0) return it
            return compareValues(o2.itemParameter, o1.itemParameter)
        }
    }
}
