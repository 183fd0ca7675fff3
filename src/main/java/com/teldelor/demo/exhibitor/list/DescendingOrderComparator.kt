package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.filterable.FilterItemWrapper

// Highest order first; used as the first key of the descending sorting.
class DescendingOrderComparator<T : FilterItemWrapper<*>> : Comparator<T> {
    /**
     * Same key as ascending: order 5 still sorts before order 2.
     */
    override fun compare(o1: T, o2: T) = compareValues(o2.order, o1.order)
}
