/*
 * Orders CountryHelper values by the natural order of their name, using compareValues.
 */
package com.teldelor.demo.exhibitor.list

import com.teldelor.demo.tools.db.entity.helpers.CountryHelper

internal class CountryNameComparator : Comparator<CountryHelper> {
    override fun compare(o1: CountryHelper, o2: CountryHelper): Int = compareValues(o1.name, o2.name)
}
