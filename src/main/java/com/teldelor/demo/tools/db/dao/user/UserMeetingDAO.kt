/*
 * Stores user meetings together with their host, guest, product, image and media links. update
 * rewrites one meeting and its links inside a single transaction. The reads return Flows of one
 * meeting with its related data, of all known start times, and of the meetings that overlap a time
 * window.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.update.UserMeetingStatusUpdate
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingDAO : BaseDAO<UserMeetingEntity>() {

    /**
     * This is a partial update. Room finds the row by the primary key inside
     * UserMeetingStatusUpdate and writes only that class's columns into user_meeting.
     */
    @Update(entity = UserMeetingEntity::class)
    abstract fun updateStatus(update: UserMeetingStatusUpdate)

    @Query("DELETE FROM user_meeting_host_relation WHERE meeting=:meeting")
    abstract fun deleteHostRelationByMeeting(meeting: Long)

    @Query("DELETE FROM user_meeting_guest_relation WHERE meeting=:meeting")
    abstract fun deleteGuestRelationByMeeting(meeting: Long)

    /**
     * REPLACE overwrites a link row that collides on its key instead of failing. Sending the same
     * hosts again just rewrites them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHostRelations(list: List<UserMeetingHostRelationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGuestRelations(list: List<UserMeetingGuestRelationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProducts(list: List<UserMeetingProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertImages(list: List<UserMeetingImageRelationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMedias(list: List<UserMeetingMediaRelationEntity>)

    @Transaction
    open fun update(
        meeting: UserMeetingEntity,
        hosts: List<UserMeetingHostRelationEntity>,
        guests: List<UserMeetingGuestRelationEntity>,
        products: List<UserMeetingProductEntity>,
        images: List<UserMeetingImageRelationEntity>,
        medias: List<UserMeetingMediaRelationEntity>
    ) {
        // Host and guest links are cleared first, so people dropped from the meeting do not
        // remain. Product, image and media links are not cleared. Their REPLACE inserts only add
        // or overwrite rows, and earlier rows for this meeting stay.
        deleteHostRelationByMeeting(meeting.id)
        deleteGuestRelationByMeeting(meeting.id)
        insert(meeting)
        insertHostRelations(hosts)
        insertGuestRelations(guests)
        insertProducts(products)
        insertImages(images)
        insertMedias(medias)
    }

    @Transaction
    @Query("SELECT * FROM user_meeting WHERE id = :id")
    abstract fun meetingDetail(id: Long): Flow<MeetingDbModel?>

    /**
     * Reads the same row as meetingDetail but maps it to the rating view. Emits null when no
     * meeting has this id.
     */
    @Transaction
    @Query("SELECT * FROM user_meeting WHERE id = :id")
    abstract fun meetingRating(id: Long): Flow<MeetingRatingsDetail?>

    /**
     * Skips meetings with no start time. Each remaining meeting contributes one value, duplicates
     * included, in no set order.
     */
    @Query("SELECT start FROM user_meeting WHERE start IS NOT NULL")
    abstract fun meetingDates(): Flow<List<Long>>

    /**
     * A meeting is kept if it starts no later than the window's end and ends no earlier than its
     * start. For example, the window 100..200 keeps 150..250 and 50..100 but not 201..300. A null
     * start or end fails its comparison, so such rows are dropped.
     */
    @Transaction
    @Query("SELECT * FROM user_meeting WHERE start <= :end AND `end` >= :start ORDER BY start, `end`")
    abstract fun meetingsByDay(start: Long, end: Long): Flow<List<MeetingDbModel>>
}
