package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.ChatAccountRole

/** Heads the participants of one role. */
data class ChatRoleHeader(val role: ChatAccountRole) : ChatParticipant
