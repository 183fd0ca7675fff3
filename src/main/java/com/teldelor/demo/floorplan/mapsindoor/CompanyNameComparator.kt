/*
 * Orders accounts by exhibitor company using compareValues, so null names sort first.
 */
package com.teldelor.demo.floorplan.mapsindoor

class CompanyNameComparator : Comparator<AccountLight> {
    override fun compare(o1: AccountLight, o2: AccountLight) =
        compareValues(o1.exhibitor.company, o2.exhibitor.company)
}
