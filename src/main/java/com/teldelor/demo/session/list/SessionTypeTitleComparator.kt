/*
 * Orders session types by title, in the title's natural order.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity

class SessionTypeTitleComparator : Comparator<SessionTypeEntity> {

    override fun compare(o1: SessionTypeEntity, o2: SessionTypeEntity): Int {
        // A null title sorts before any other.
        return compareValues(o1.title, o2.title)
    }
}
