/*
 * Meeting-to-product link rows. productsByMeeting emits the product ids linked to one meeting,
 * re-emits whenever the table changes, and emits an empty list when there are none.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingProductDAO : BaseDAO<UserMeetingProductEntity>() {

    @Query("SELECT product FROM user_meeting_product WHERE meeting = :meeting")
    abstract fun productsByMeeting(meeting: Long): Flow<List<Long>>
}
