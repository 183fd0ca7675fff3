/*
 * Orders session type entities by title; compareValues puts null titles first and otherwise uses
 * natural order.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import java.util.Comparator

@Suppress("INVISIBLE_REFERENCE")
internal class PrepareTypeFiltersComparator<T> : Comparator<SessionTypeEntity> {
    override fun compare(type1: SessionTypeEntity, type2: SessionTypeEntity): Int {
        return compareValues(type1.title, type2.title)
    }
}
