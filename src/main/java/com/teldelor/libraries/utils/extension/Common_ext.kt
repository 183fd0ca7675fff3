package com.teldelor.libraries.utils.extension

import android.database.Cursor
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/** A name for log lines: the class name and the identity hash of the object. */
val Any.objectScopeName: String
    @JvmName("objectScopeNameOf")
    get() = javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(this))

fun Any.getObjectScopeName(): String = objectScopeName

fun Long.secondsToZonedDateTime(zone: ZoneId): ZonedDateTime = Instant.ofEpochSecond(this).atZone(zone)

/** The day of [days] nearest to this one (the earlier on a tie); this day itself when [days] is empty. */
fun ZonedDateTime.nearestDay(days: List<ZonedDateTime>): ZonedDateTime {
    val day = toLocalDate()
    return days.minByOrNull { abs(ChronoUnit.DAYS.between(day, it.withZoneSameInstant(zone).toLocalDate())) } ?: this
}

/** The index in [days] of the day nearest to this one (the earlier on a tie); null when [days] is empty. */
fun LocalDate.nearestDayIndex(days: List<LocalDate>): Int? =
    days.indices.minByOrNull { abs(ChronoUnit.DAYS.between(this, days[it])) }

fun bold(text: CharSequence): CharSequence = SpannableString(text).apply {
    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Maps every row of the cursor, then closes it. */
fun <T> Cursor.map(transform: (Cursor) -> T): List<T> = use {
    val result = ArrayList<T>(count.coerceAtLeast(0))
    while (moveToNext()) result += transform(this)
    result
}
