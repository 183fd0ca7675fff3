package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import java.util.Comparator

// Orders products by title
class ProductTitleComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int {
        // Throws for null or any element that is not a ProductSimpleDbModel.
        val a1 = (a as ProductSimpleDbModel).title
        val b1 = (b as ProductSimpleDbModel).title
        // compareValues puts null titles before non-null ones.
        return compareValues(a1, b1)
    }
}
