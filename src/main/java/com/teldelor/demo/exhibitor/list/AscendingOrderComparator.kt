package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.filterable.FilterItemWrapper

// Highest order first; used as the first key of the ascending sorting.
class AscendingOrderComparator<T : FilterItemWrapper<*>> : Comparator<T> {
    /**
     * Arguments swapped on purpose: order 5 sorts before order 2.
     */
    override fun compare(o1: T, o2: T) = compareValues(o2.order, o1.order)
}
