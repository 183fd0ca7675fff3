/*
 * Meeting-to-image link rows. imagesByMeeting emits the image ids linked to one meeting, re-emits
 * whenever the table changes, and emits an empty list when there are none.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingImageDAO : BaseDAO<UserMeetingImageRelationEntity>() {

    @Query("SELECT image FROM user_meeting_image WHERE meeting = :meeting")
    abstract fun imagesByMeeting(meeting: Long): Flow<List<Long>>
}
