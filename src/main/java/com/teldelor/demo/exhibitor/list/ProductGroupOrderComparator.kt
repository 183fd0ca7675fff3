/*
 * Orders product group filters ascending by their order value; compareValues puts any null order
 * first.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.models.config.filters.ProductGroupFilter

internal class ProductGroupOrderComparator : Comparator<ProductGroupFilter> {
    override fun compare(o1: ProductGroupFilter, o2: ProductGroupFilter): Int = compareValues(o1.order, o2.order)
}
