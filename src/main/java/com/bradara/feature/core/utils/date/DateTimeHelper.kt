/*
 * Formats dates for display and answers calendar questions relative to now in the default time
 * zone. formatRelativeDate puts now and the given date into two Calendars, measures them first
 * with millisBetween, which truncates both to the minute, and then with daysBetween, which moves
 * both to midnight in place. The same-day, previous-day and next-day checks compare era, year and
 * day-of-year of a shifted calendar against now, and the week bounds are built on
 * startOfDayMillis. formatDate takes its locale from LocalePreferences, while the absolute
 * fallback in formatRelativeDate uses LanguageHelper.
 */
package com.bradara.feature.core.utils.date

import android.content.Context
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

object DateTimeHelper {
    /**
     * A null date gives null; otherwise the pattern yields the day number, a short month name and
     * a four-digit year.
     */
    fun formatDate(date: Date?): String? {
        return date?.let {
            SimpleDateFormat(
                "d MMM yyyy",
                LocalePreferences.getLocale()
            ).format(it)
        }
    }

    /**
     * The first matching branch wins: minutes under an hour, hours under ten hours, a today label
     * under a day on the same day of year, then yesterday or two days ago by day count, and an
     * absolute date otherwise.
     */
    fun formatRelativeDate(context: Context, date: Date?): String {
        val nowCalender = Calendar.getInstance()
        val pastDateCalendar = Calendar.getInstance()

        pastDateCalendar.time = date

        // This must come before daysBetween, which resets both calendars to midnight; with the
        // order reversed this would measure midnight to midnight.
        val millisBetween = millisBetween(nowCalender, pastDateCalendar)
        val daysBetween = daysBetween(nowCalender, pastDateCalendar)

        return when {
            (millisBetween >= 0) and (millisBetween < 1000 * 60 * 60) -> {
                // Seconds were zeroed first, so this counts crossed minute boundaries: 09:59:50 to
                // 10:00:10 reads as 1 minute. The count is passed twice, once to pick the plural
                // form and once as the format argument.
                context.resources.getQuantityString(
                    R.plurals.core_lib_article_time_minutes_ago,
                    (millisBetween / (1000 * 60)).toFloat().roundToInt(),
                    (millisBetween / (1000 * 60)).toFloat().roundToInt()
                )
            }
            (millisBetween >= 0) and (millisBetween < 1000 * 60 * 60 * 10) -> {
                // Reached only at one hour or more, so the count runs from 1 to 9; 9 hours 59
                // minutes shows 9.
                context.resources.getQuantityString(
                    R.plurals.core_lib_article_time_hours_ago,
                    (millisBetween / (1000 * 60 * 60)).toFloat().roundToInt(),
                    (millisBetween / (1000 * 60 * 60)).toFloat().roundToInt()
                )
            }
            (millisBetween >= 0) and (millisBetween < 1000 * 60 * 60 * 24) and
                    (nowCalender.get(Calendar.DAY_OF_YEAR) == pastDateCalendar.get(Calendar.DAY_OF_YEAR)) -> {
                // Covers ten to twenty-four hours back on the same day of year, which is read
                // after daysBetween has zeroed the time and is therefore unchanged.
                context.getString(R.string.core_lib_article_time_today)
            }
            // Example: 22:00 on the previous day seen at 09:00 is 11 hours old, fails the same-day
            // test, and has a day count of 1.
            daysBetween == 1L -> context.getString(R.string.core_lib_article_time_yesterday)
            // Future dates have negative millis and day counts, so they skip every label and fall
            // through to the absolute date.
            daysBetween == 2L -> context.getString(R.string.core_lib_article_time_two_days_ago)
            else -> SimpleDateFormat("d MMM yyyy", LanguageHelper.locale).format(date)
        }
    }

    /**
     * Both calendars are changed in place to their midnights, and the day count is their
     * difference divided by 24 hours, rounded to the nearest whole day.
     */
    fun daysBetween(nowCalender: Calendar, pastCalender: Calendar): Long {
        // Together with the lines below this puts both calendars at local midnight, and the
        // caller's calendars keep the change.
        nowCalender.set(Calendar.HOUR_OF_DAY, 0)
        nowCalender.set(Calendar.MINUTE, 0)

        pastCalender.set(Calendar.HOUR_OF_DAY, 0)
        pastCalender.set(Calendar.MINUTE, 0)

        nowCalender.set(Calendar.SECOND, 0)
        nowCalender.set(Calendar.MILLISECOND, 0)

        pastCalender.set(Calendar.SECOND, 0)
        pastCalender.set(Calendar.MILLISECOND, 0)

        val diff = nowCalender.timeInMillis - pastCalender.timeInMillis
        // Rounding absorbs daylight-saving days: a 23-hour gap gives 0.958 and rounds to 1, where
        // truncation would give 0.
        return Math.round(diff / (24.0 * 60 * 60 * 1000))
    }

    /** Whole days from [other] to [date] (negative when [date] is earlier), as the Calendar form counts them. */
    fun daysBetween(date: Date, other: Date): Int =
        daysBetween(Calendar.getInstance().apply { time = date }, Calendar.getInstance().apply { time = other }).toInt()

    /** Midnight of the first day of the date's week, the first day as the default locale has it. */
    fun getFirstDayOfWeek(date: Date): Date = Calendar.getInstance().apply {
        time = Date(startOfDayMillis(date))
        // Steps back by how far the weekday lies past firstDayOfWeek, wrapped into 0 to 6: with
        // Monday first (2) and a Sunday (1), (1 - 2 + 7) % 7 gives 6 days back.
        add(Calendar.DAY_OF_YEAR, -((get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7))
    }.time

    /** The last millisecond of the last day of the date's week. */
    fun getLastDayOfWeek(date: Date): Date = Calendar.getInstance().apply {
        time = getFirstDayOfWeek(date)
        // Seven days on reaches the next week's first midnight, and one millisecond back lands at
        // 23:59:59.999 of the last day.
        add(Calendar.DAY_OF_YEAR, 7)
        add(Calendar.MILLISECOND, -1)
    }.time

    /**
     * Both calendars lose their seconds and milliseconds in place, so the result is whole minutes
     * in milliseconds, positive when the past calendar is earlier.
     */
    fun millisBetween(nowCalender: Calendar, pastCalender: Calendar): Long {
        nowCalender.set(Calendar.SECOND, 0)
        nowCalender.set(Calendar.MILLISECOND, 0)

        pastCalender.set(Calendar.SECOND, 0)
        pastCalender.set(Calendar.MILLISECOND, 0)

        return nowCalender.timeInMillis - pastCalender.timeInMillis
    }

    /**
     * False for null; otherwise true only when era, year and day-of-year all match now, so the
     * same day of another year does not count.
     */
    fun isToday(date: Date?): Boolean {
        date?.let {
            val nowCalender = Calendar.getInstance()
            val pastCalender = Calendar.getInstance().apply {
                time = it
            }
            if (nowCalender.get(Calendar.ERA) == pastCalender.get(Calendar.ERA) &&
                nowCalender.get(Calendar.YEAR) == pastCalender.get(Calendar.YEAR) &&
                nowCalender.get(Calendar.DAY_OF_YEAR) == pastCalender.get(Calendar.DAY_OF_YEAR)
            ) {
                return true
            }
        }
        return false
    }

    fun isYesterday(date: Date?): Boolean {
        date?.let {
            val nowCalender = Calendar.getInstance()
            val pastCalender = Calendar.getInstance().apply {
                time = it
                // Moving the date one day forward lands on today only for yesterday's dates, and
                // the add rolls over year ends, so the last day of a year becomes day 1 of the
                // next.
                add(Calendar.DAY_OF_YEAR, 1)
            }
            if (nowCalender.get(Calendar.ERA) == pastCalender.get(Calendar.ERA) &&
                nowCalender.get(Calendar.YEAR) == pastCalender.get(Calendar.YEAR) &&
                nowCalender.get(Calendar.DAY_OF_YEAR) == pastCalender.get(Calendar.DAY_OF_YEAR)
            ) {
                return true
            }
        }
        return false
    }

    fun isTomorrow(date: Date?): Boolean {
        date?.let {
            val nowCalender = Calendar.getInstance()
            val pastCalender = Calendar.getInstance().apply {
                time = it
                // Moving one day back mirrors isYesterday and lands on today only for tomorrow's
                // dates.
                add(Calendar.DAY_OF_YEAR, -1)
            }
            if (nowCalender.get(Calendar.ERA) == pastCalender.get(Calendar.ERA) &&
                nowCalender.get(Calendar.YEAR) == pastCalender.get(Calendar.YEAR) &&
                nowCalender.get(Calendar.DAY_OF_YEAR) == pastCalender.get(Calendar.DAY_OF_YEAR)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the epoch milliseconds of local midnight at the start of the date's day in the
     * default time zone.
     */
    fun startOfDayMillis(date: Date?): Long {
        return Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
