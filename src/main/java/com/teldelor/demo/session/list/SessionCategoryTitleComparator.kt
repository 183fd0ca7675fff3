/*
 * Sorts session categories alphabetically by title.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity

class SessionCategoryTitleComparator : Comparator<SessionCategoryEntity> {

    override fun compare(o1: SessionCategoryEntity, o2: SessionCategoryEntity): Int {
        // compareValues places a null title first and treats equal titles as a tie.
        return compareValues(o1.title, o2.title)
    }
}
