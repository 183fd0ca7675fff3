/*
 * Orders helpers by ascending sponsor weight; a missing sponsor or weight counts as null and sorts
 * first.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.tools.db.entity.helpers.ExhibitorCategoryHelper

class SponsorWeightComparator<T : ExhibitorCategoryHelper> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(o1.sponsor?.weight, o2.sponsor?.weight)
}
