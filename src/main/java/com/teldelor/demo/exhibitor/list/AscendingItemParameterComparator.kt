/*
 * Tie-breaks the wrapped comparator by ascending itemParameter, consulted only when previous
 * returns zero; null parameters sort before non-null ones.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.filterable.FilterItemWrapper

class AscendingItemParameterComparator<T : FilterItemWrapper<*>>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        previous.compare(o1, o2).let {
            if (it != 0) return it
            return compareValues(o1.itemParameter, o2.itemParameter)
        }
    }
}
