package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import java.time.ZonedDateTime

/** An item of the session lists and the schedule: a session or a meeting. */
sealed interface SessionSealed {
    val id: Long
    val title: String?
    val start: ZonedDateTime
    val end: ZonedDateTime
    val category: SessionCategoryEntity?

    /** Whether the item is running now. */
    val now: Boolean
        get() = ZonedDateTime.now().let { !it.isBefore(start) && !it.isAfter(end) }

    /** Sets what the list row shows. */
    fun prepareForList(expanded: Boolean, colorLastTime: Long, userAccount: AccountEntity?, showImagePlaceholders: Boolean)

    companion object {
        /** A session as a list item (a session is one already). */
        fun Session(session: SessionDbModel): SessionSealed = session
    }
}
