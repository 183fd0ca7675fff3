/*
 * Wraps a base comparator and breaks its ties by track title.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionTrack
import java.util.Comparator

@Suppress("INVISIBLE_REFERENCE")
internal class SessionTrackTitleComparator(
        private val baseComparator: Comparator<SessionTrack>
) : Comparator<SessionTrack> {

    override fun compare(track1: SessionTrack, track2: SessionTrack): Int {
        val result = baseComparator.compare(track1, track2)
        // Example: with order as the base, tracks of order 2 titled "B" and "A" tie, so "A" sorts
        // first.
        return if (result == 0) {
            compareValues(track1.title, track2.title)
        } else {
            result
        }
    }
}
