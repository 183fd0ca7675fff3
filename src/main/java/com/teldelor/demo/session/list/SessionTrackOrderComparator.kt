/*
 * Orders session tracks by their order value ascending and can serve as the base comparator for
 * the title tie-break.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionTrack
import java.util.Comparator

@Suppress("INVISIBLE_REFERENCE")
internal class SessionTrackOrderComparator<T> : Comparator<SessionTrack> {
    override fun compare(track1: SessionTrack, track2: SessionTrack): Int {
        return compareValues(track1.order, track2.order)
    }
}
