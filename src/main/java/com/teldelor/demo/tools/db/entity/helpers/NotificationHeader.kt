package com.teldelor.demo.tools.db.entity.helpers

import java.time.LocalDate

/** Heads the notifications of one day. */
data class NotificationHeader(val day: LocalDate) : NotificationItem
