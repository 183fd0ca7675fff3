/*
 * Session ratings, read either as one rating not yet stored or as the rating for a given session.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity

@Dao
abstract class UserSessionRatingDAO : BaseDAO<UserSessionRatingEntity>() {

    /**
     * Returns any one rating with stored = 0, in no set order, or null once every rating is
     * stored.
     */
    @Query("SELECT * FROM user_session_rating WHERE stored = 0 LIMIT 1")
    abstract fun getUnsended(): UserSessionRatingEntity?

    @Query("SELECT * FROM user_session_rating WHERE session = :session")
    abstract fun getBySession(session: Long): UserSessionRatingEntity?
}
