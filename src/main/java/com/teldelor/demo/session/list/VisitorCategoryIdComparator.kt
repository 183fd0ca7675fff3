/*
 * Sorts visitor categories by id in ascending order.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity

class VisitorCategoryIdComparator : Comparator<VisitorCategoryEntity> {

    override fun compare(o1: VisitorCategoryEntity, o2: VisitorCategoryEntity): Int {
        // compareValues puts a null id first and treats equal ids as a tie.
        return compareValues(o1.id, o2.id)
    }
}
