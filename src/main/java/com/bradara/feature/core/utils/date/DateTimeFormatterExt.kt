/*
 * Turns a past Date into a short relative label from Android string resources, choosing the
 * largest unit on a fixed-length ladder where a month is 31 days and a year is 372 days.
 */
package com.bradara.feature.core.utils.date

import android.content.Context
import android.text.format.DateUtils
import com.bradara.euro2016.R
import java.util.Calendar
import java.util.Date

/**
 * Date formatting as in this scheme
 *
 * - <1 min = Just now
 * - <60min = X min
 * - <24hr = X hr
 * - <31 days = X day
 * - <12 months (of 31 days) = X mo
 * - 12mo+ = X yr
 */
fun Date.formatTimeAgo(context: Context): String {
    val now = Calendar.getInstance()
    val item = Calendar.getInstance()
    item.time = this
    // Both calendars only wrap epoch milliseconds, so the time zone does not change this
    // difference; it depends on the device clock.
    val msAgo: Long = now.timeInMillis - item.timeInMillis
    return when {
        // A date in the future yields an empty string instead of a label.
        msAgo < 0 -> ""
        msAgo < DateUtils.MINUTE_IN_MILLIS -> context.resources.getString(R.string.just_now)
        msAgo < DateUtils.HOUR_IN_MILLIS -> context.resources.getString(
            R.string.short_abbreviation_minutes_ago,
            (msAgo / DateUtils.MINUTE_IN_MILLIS).toInt()
        )
        msAgo < DateUtils.DAY_IN_MILLIS -> context.resources.getString(
            R.string.short_abbreviation_hours_ago,
            (msAgo / DateUtils.HOUR_IN_MILLIS).toInt()
        )
        // Each count is truncated by Long division: 45 days is 3888000000 ms, and dividing by one
        // 31-day month gives 1.
        msAgo < DateUtils.DAY_IN_MILLIS * 31 -> context.resources.getString(
            R.string.short_abbreviation_days_ago,
            (msAgo / DateUtils.DAY_IN_MILLIS).toInt()
        )
        // Twelve 31-day months make 372 days, so 400 days falls past this branch and reads as 1
        // year.
        msAgo < DateUtils.DAY_IN_MILLIS * 31 * 12 -> context.resources.getString(
            R.string.short_abbreviation_months_ago,
            (msAgo / (DateUtils.DAY_IN_MILLIS * 31)).toInt()
        )
        else -> context.resources.getString(
            R.string.short_abbreviation_years_ago,
            (msAgo / (DateUtils.DAY_IN_MILLIS * 31 * 12)).toInt()
        )
    }
}
