package com.teldelor.demo.tools

import android.widget.TextView
import androidx.core.view.isVisible
import com.teldelor.demo.app.AppDelegate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Writes a session's (or meeting's) day and time range into [views]: the date and times in the
 * event's time zone, and for an online one also the times in the device's zone when it differs.
 */
class SessionDateTimeFormatter(private val views: Views) {

    interface Views {
        val date: TextView
        val localTime: TextView
        val localTimeIcon: TextView
        val eventTime: TextView
        val eventTimeIcon: TextView
    }

    fun format(start: ZonedDateTime?, end: ZonedDateTime?, isOnline: Boolean) {
        val appDelegate = AppDelegate.instance
        val eventZone = appDelegate.eventZoneId
        val localZone = ZoneId.systemDefault()
        val dateFormatter = DateTimeFormatter.ofPattern("EEEE, d MMMM", appDelegate.locale)
        views.date.text = start?.withZoneSameInstant(eventZone)?.format(dateFormatter).orEmpty()
        views.eventTime.text = range(start, end, eventZone)
        views.localTime.text = range(start, end, localZone)
        val showLocal = isOnline && start != null &&
                eventZone.rules.getOffset(start.toInstant()) != localZone.rules.getOffset(start.toInstant())
        views.localTime.isVisible = showLocal
        views.localTimeIcon.isVisible = showLocal
    }

    private fun range(start: ZonedDateTime?, end: ZonedDateTime?, zone: ZoneId): String =
        listOfNotNull(start, end).joinToString(" - ") { it.withZoneSameInstant(zone).format(timeFormatter) }

    companion object {
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
