/*
 * Orders session tags alphabetically by title.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.TagSessionEntity

class TagSessionTitleComparator : Comparator<TagSessionEntity> {

    override fun compare(o1: TagSessionEntity, o2: TagSessionEntity): Int {
        // A null title comes first, and equal titles return 0.
        return compareValues(o1.title, o2.title)
    }
}
