/*
 * Orders tag entities by title; compareValues puts a null title before any non-null one.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import java.util.Comparator

@Suppress("INVISIBLE_REFERENCE")
internal class PrepareTagFiltersComparator<T> : Comparator<TagSessionEntity> {
    override fun compare(tag1: TagSessionEntity, tag2: TagSessionEntity): Int {
        return compareValues(tag1.title, tag2.title)
    }
}
