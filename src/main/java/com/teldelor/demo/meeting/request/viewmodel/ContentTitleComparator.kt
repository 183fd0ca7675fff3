package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.tools.db.entity.common.ContentEntity
import java.util.Comparator

// Orders contents by title
class ContentTitleComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int {
        // Throws for null or any element that is not a ContentEntity.
        val a1 = (a as ContentEntity).title
        val b1 = (b as ContentEntity).title
        // compareValues puts null titles before non-null ones.
        return compareValues(a1, b1)
    }
}
