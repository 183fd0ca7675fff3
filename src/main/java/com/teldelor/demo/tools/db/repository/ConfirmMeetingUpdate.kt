/*
 * Marks the local meeting row as Confirmed, run on the IO dispatcher once the server accepts the
 * confirmation.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.MeetingStatus
import com.teldelor.demo.tools.db.entity.update.UserMeetingStatusUpdate

internal fun RepositoryUpdate.confirmMeetingUpdate(id: Long) {

    db.userMeetingDAO().updateStatus(UserMeetingStatusUpdate(
        id = id,
        status = MeetingStatus.Confirmed
    ))
}
