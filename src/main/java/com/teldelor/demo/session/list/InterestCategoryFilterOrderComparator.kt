/*
 * Sorts interest category filter groups by their order value, lowest first.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.models.config.filters.ProductGroupFilter

class InterestCategoryFilterOrderComparator : Comparator<ProductGroupFilter> {
    override fun compare(o1: ProductGroupFilter, o2: ProductGroupFilter): Int {
        // A null order sorts before any number, and ties compare as equal.
        return compareValues(o1.order, o2.order)
    }
}
