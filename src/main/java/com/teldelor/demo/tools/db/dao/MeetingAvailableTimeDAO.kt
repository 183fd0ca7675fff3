/*
 * Stores meeting availability rows grouped under an integer keyHash, exposes them as Flows, and
 * replaces a whole group at once through update.
 */
package com.teldelor.demo.tools.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.MeetingAvailableTimeEntity
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MeetingAvailableTimeDAO : BaseDAO<MeetingAvailableTimeEntity>() {

    @Query("SELECT * FROM meeting_available")
    abstract fun getAll(): Flow<List<MeetingAvailableTimeEntity>>

    @Query("SELECT time_from, time_to FROM meeting_available WHERE keyHash=:id")
    abstract fun getFor(id: Int): Flow<List<AvailableTime>>

    @Query("DELETE FROM meeting_available WHERE keyHash=:id")
    abstract fun delete(id: Int)

    @Query("DELETE FROM meeting_available")
    abstract fun clean()

    /**
     * LIMIT -1 means no limit in SQLite, so each subquery takes every row after the newest
     * limitCount rows by rowid, or after the newest limitTimestamp rows by timestamp. A row goes
     * if it matches either part. limitTimestamp is a row count, not a time.
     */
    @Query("DELETE FROM meeting_available WHERE rowid IN (SELECT rowid FROM meeting_available ORDER BY rowid DESC LIMIT -1 OFFSET :limitCount) OR timestamp IN (SELECT timestamp FROM meeting_available ORDER BY timestamp DESC LIMIT -1 OFFSET :limitTimestamp)")
    abstract fun deleteOldValues(limitCount: Int, limitTimestamp: Int)

    @Transaction
    open fun update(keyHash: Int, timestamps: List<MeetingAvailableTimeEntity>) {
        // Deleting first makes timestamps the entire group; under @Transaction, readers never see
        // the group empty or half replaced.
        delete(keyHash)
        insert(timestamps)
    }
}
