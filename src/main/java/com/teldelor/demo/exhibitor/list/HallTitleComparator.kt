/*
 * Orders halls by the natural order of their title, using compareValues, with any null title
 * first.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.tools.db.entity.common.HallEntity

internal class HallTitleComparator : Comparator<HallEntity> {
    override fun compare(o1: HallEntity, o2: HallEntity): Int = compareValues(o1.title, o2.title)
}
