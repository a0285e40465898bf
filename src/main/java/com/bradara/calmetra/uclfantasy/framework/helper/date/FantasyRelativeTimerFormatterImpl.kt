/*
 * Turns a deadline date string into a label relative to the current time from MyCalendar, with the
 * today and tomorrow texts taken from Store translations. formatDeadlineCardRelativeTime compares
 * the parsed instant with now, by year and day of year, to choose a today, tomorrow, weekday or
 * full-date label. formatDeadlineRelativeTime always uses DATE_TIME_DEADLINE_FORMAT. Both parse
 * through the private helper with the device locale, so an unparseable string becomes the epoch.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.date

import com.bradara.calmetra.uclfantasy.business.Store
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class FantasyRelativeTimerFormatterImpl @Inject constructor(
    private val myCalendar: MyCalendar,
    private val store: Store
) : FantasyRelativeTimeFormatter {

    companion object {
        /**
         * Milliseconds in one day; the one-week value, 604,800,000, still fits in an Int.
         */
        private const val ONE_DAY = 86_400_000
        private const val TWO_DAY = ONE_DAY.times(2)
        private const val ONE_WEEK = ONE_DAY.times(7)
    }

    /**
     * Works like CalendarUtils.convertDateStringToMillis but uses the device locale; it returns 0
     * for null input, a null parse result or any exception.
     */
    private fun convertDateStringToMillis(dateTime: String?, dateTimeFormat: String): Long {
        if (dateTime == null) return 0
        try {
            dateTime.let {
                val sdf = SimpleDateFormat(dateTimeFormat, Locale.getDefault())
                val d = sdf.parse(it)
                return d?.time ?: 0
            }
        } catch (e: Exception) {
        }
        return 0
    }

    override fun formatDeadlineCardRelativeTime(dateTime: String, dateTimeFormat: String): String {
        // An empty string yields this literal text, and an empty pattern yields an empty string.
        if(dateTime.isEmpty()) return "Date time empty"
        if(dateTimeFormat.isEmpty()) return ""

        val current = myCalendar.getCalendar()
        val dateMillSeconds = convertDateStringToMillis(dateTime, dateTimeFormat)
        val matchDate = Calendar.getInstance().apply { timeInMillis = dateMillSeconds }

        return when {
            // Past instants, including the epoch from a failed parse, get the full month-and-day
            // label.
            dateMillSeconds < current.timeInMillis ->
                SimpleDateFormat("MMMM d, HH:mm", Locale.getDefault()).format(matchDate.time)
            else -> {
                val currentYear = current.get(Calendar.YEAR)
                val matchYear = matchDate.get(Calendar.YEAR)
                val currentDayInYear = current.get(Calendar.DAY_OF_YEAR)
                val matchDayInYear = matchDate.get(Calendar.DAY_OF_YEAR)

                if (currentYear == matchYear) {
                    // The day-of-year difference is not negative here, because the instant is not
                    // in the past and the years match.
                    when (matchDayInYear - currentDayInYear) {
                        0 -> {
                            val msg = store.getTranslation("today_format") { "Today, {{time}}" }
                            val matchTime = with(SimpleDateFormat("HH:mm", Locale.getDefault())) {
                                // current is no longer needed for comparison, so it is set to the
                                // match instant and formatted.
                                current.timeInMillis = dateMillSeconds
                                format(current.time)
                            }
                            msg.replace("{{time}}", matchTime)
                        }
                        1 -> {
                            val msg = store.getTranslation("tomorrow_format") { "Tomorrow, {{time}}" }
                            println(msg)
                            val matchTime = with(SimpleDateFormat("HH:mm", Locale.getDefault())) {
                                current.timeInMillis = dateMillSeconds
                                format(current.time)
                            }

                            msg.replace("{{time}}", matchTime)
                        }
                        else -> {
                            // The weekday label is used only when the gap is over two days and up
                            // to one week in milliseconds; for example, three days ahead at 18:00
                            // gives "Friday, 18:00". A deadline two calendar days ahead but under
                            // 48 hours away gets "MMMM d, HH:mm", as does one more than a week
                            // away.
                            val diff = dateMillSeconds - current.timeInMillis
                            when {
                                TWO_DAY+1 <= diff && diff < ONE_WEEK+1 -> SimpleDateFormat("EEEE, HH:mm", Locale.getDefault()).format(matchDate.time)
                                else -> SimpleDateFormat("MMMM d, HH:mm", Locale.getDefault()).format(matchDate.time)
                            }
                        }
                    }
                } else {
                    // A deadline in another year always gets the full month-and-day label.
                    SimpleDateFormat("MMMM d, HH:mm", Locale.getDefault()).format(matchDate.time)
                }
            }
        }
    }

    override fun formatDeadlineRelativeTime(dateTime: String, dateTimeFormat: String): String {
        // Ignores the current time and formats the parsed instant as "d MMM, HH:mm" in the device
        // locale and zone.
        val dateMillSeconds = convertDateStringToMillis(dateTime, dateTimeFormat)

        return with(SimpleDateFormat(DATE_TIME_DEADLINE_FORMAT, Locale.getDefault())) {
            val calendar = myCalendar.getCalendar()
            calendar.timeInMillis = dateMillSeconds
            format(calendar.time)
        }
    }
}
