/*
 * Orders exhibitor categories by the natural order of their name, using compareValues, which puts
 * any null name first.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity

internal class ExhibitorCategoryNameComparator : Comparator<ExhibitorCategoryEntity> {
    override fun compare(o1: ExhibitorCategoryEntity, o2: ExhibitorCategoryEntity): Int = compareValues(o1.name, o2.name)
}
