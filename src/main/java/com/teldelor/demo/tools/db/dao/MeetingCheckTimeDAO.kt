/*
 * Keeps per-keyHash lists of check times, read as a Flow of raw time values and replaced group by
 * group.
 */
package com.teldelor.demo.tools.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.MeetingCheckTimeEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MeetingCheckTimeDAO : BaseDAO<MeetingCheckTimeEntity>() {

    @Query("SELECT time FROM meeting_check WHERE keyHash=:hash")
    abstract fun getFor(hash: Int): Flow<List<Long>?>

    @Query("DELETE FROM meeting_check WHERE keyHash=:hash")
    abstract fun delete(hash: Int)

    /**
     * Removes rows past the newest limitCount by rowid, or rows whose timestamp is shared with a
     * row past the newest limitTimestamp by timestamp; LIMIT -1 lifts the cap.
     */
    @Query("DELETE FROM meeting_check WHERE rowid IN (SELECT rowid FROM meeting_check ORDER BY rowid DESC LIMIT -1 OFFSET :limitCount) OR timestamp IN (SELECT timestamp FROM meeting_check ORDER BY timestamp DESC LIMIT -1 OFFSET :limitTimestamp)")
    abstract fun deleteOldValues(limitCount: Int, limitTimestamp: Int)

    @Transaction
    open fun update(hash: Int, times: List<MeetingCheckTimeEntity>) {
        // Clears the group before inserting, inside one transaction, so the new list fully
        // replaces it.
        delete(hash)
        insert(times)
    }
}
