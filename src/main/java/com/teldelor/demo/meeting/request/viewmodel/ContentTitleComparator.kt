/*
 * Compares content entities by their title field alone.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.tools.db.entity.common.ContentEntity
import java.util.Comparator

// Orders contents by title
class ContentTitleComparator : Comparator<ContentEntity> {
    override fun compare(a: ContentEntity, b: ContentEntity): Int {
        // compareValues sorts a null title before any non-null one.
        return compareValues(a.title, b.title)
    }
}
