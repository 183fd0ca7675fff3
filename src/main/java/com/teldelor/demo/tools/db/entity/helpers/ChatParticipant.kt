package com.teldelor.demo.tools.db.entity.helpers

/** A row of a group chat's participant list: a role header or a participant. */
sealed interface ChatParticipant
