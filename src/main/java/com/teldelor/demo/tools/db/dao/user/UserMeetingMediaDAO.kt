/*
 * Meeting-to-media link rows. mediasByMeeting emits the media ids linked to one meeting, re-emits
 * whenever the table changes, and emits an empty list when there are none.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingMediaDAO : BaseDAO<UserMeetingMediaRelationEntity>() {

    @Query("SELECT media FROM user_meeting_media WHERE meeting = :meeting")
    abstract fun mediasByMeeting(meeting: Long): Flow<List<Long>>
}
