/*
 * Orders tags by the natural order of their title, with any null title first.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.tools.db.entity.common.TagEntity

internal class TagTitleComparator : Comparator<TagEntity> {
    override fun compare(o1: TagEntity, o2: TagEntity): Int = compareValues(o1.title, o2.title)
}
