/*
 * Holds the guest and host account lists; either list may be null.
 */
package com.teldelor.demo.meeting.request.viewmodel.container

import com.teldelor.demo.tools.db.entity.helpers.Account

data class MeetingContainer(val guestsList: List<Account>?, val hostsList: List<Account>?)
