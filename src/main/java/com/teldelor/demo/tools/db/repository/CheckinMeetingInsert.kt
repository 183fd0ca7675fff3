/*
 * Saves a server-accepted check-in locally, linking the meeting id to the returned check-in id.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import com.teldelor.demo.tools.request.networking.response.CheckinResponse

/**
 * Requires response.success to be non-null, as checkinMeetingWithCallback ensures; otherwise the
 * !! throws.
 */
internal fun RepositoryUpdate.insertCheckin(id: Long, response: CheckinResponse) {

    db.userMeetingCheckinDAO()
        .insert(UserMeetingCheckinRelationEntity(
            meetingId = id,
            checkin = response.success!!
        ))
}
