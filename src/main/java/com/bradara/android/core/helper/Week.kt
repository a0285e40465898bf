package com.bradara.android.core.helper

import java.util.Calendar
import java.util.Date

/**
 * A week of matches, from its first to its last day, as the match list widget groups them. Two
 * weeks are equal when both their bounds are the same instants.
 */
class Week(start: Date, end: Date) {
    val start: Calendar = Calendar.getInstance().apply { time = start }
    val end: Calendar = Calendar.getInstance().apply { time = end }

    override fun equals(other: Any?): Boolean =
        other is Week && other.start.time == start.time && other.end.time == end.time

    override fun hashCode(): Int = 31 * start.time.hashCode() + end.time.hashCode()
}
