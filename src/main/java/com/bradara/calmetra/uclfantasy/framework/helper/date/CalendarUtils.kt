/*
 * Parses and reformats date strings for the fantasy screens, and holds the display patterns those
 * screens pass in. Two of the methods pick a Locale from FantasyCalmeTraConstant.languageCode, so
 * month and weekday names are read and written in the app language. The time-zone method instead
 * uses the device locale and converts a wall time between two zones. Each call builds its own
 * SimpleDateFormat, and no state is kept between calls. Parse errors are swallowed and become 0L
 * or null.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.date

import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object CalendarUtils {

    const val MY_TEAM_CAROUSEL_DATE_FORMAT = "d MMM"

    const val PITCH_PLAYER_MATCH_DATE = "d MMM"

    const val MATCHES_WINDOW_DATE_TIME_FORMAT = "EEE d MMM, HH:mm"
    const val TEAM_FILTER_UPCOMING_MATCH_DATE_FORMAT = "d MMMM"
    const val PLAYER_POPUP_UPCOMING_MATCH_DATE_FORMAT = "d MMM"
    const val FIXTURE_MATCH_DATE_DISPLAY_FORMAT = "EEE d MMM"
    /**
     * This is the same pattern as DATE_TIME_FORMAT in ConvertCestToLocal.kt: two-digit month
     * first, with a 24-hour clock.
     */
    const val FIXTURE_MATCH_DATE_FORMAT = "MM/dd/yyyy HH:mm:ss"

    /**
     * Returns the epoch milliseconds of dateTime read with dateFormat. It returns 0L for null
     * input, a null parse result or any exception, so a caller cannot tell a failure from the
     * epoch itself.
     */
    fun convertDateStringToMillis(dateTime: String?, dateFormat: String): Long {

        if (dateTime == null) return 0L
        try {
            val currentLocale: Locale
            // Maps the app language to a Locale with a fixed country; any other code falls back to
            // en-US. Month or weekday names in the input must be in that language, or the parse
            // fails and 0L is returned.
            when (FantasyCalmeTraConstant.languageCode) {
                "en" -> {
                    currentLocale = Locale("en", "US")
                }
                "es" -> {
                    currentLocale = Locale("es", "ES")
                }
                "fr" -> {
                    currentLocale = Locale("fr", "FR")
                }
                "it" -> {
                    currentLocale = Locale("it", "IT")
                }
                "pt" -> {
                    currentLocale = Locale("pt", "PT")
                }
                "ru" -> {
                    currentLocale = Locale("ru", "RU")
                }
                "de" -> {
                    currentLocale = Locale("de", "DE")
                }
                else -> {
                    currentLocale = Locale("en", "US")
                }
            }

            dateTime.let {
                val sdf = SimpleDateFormat(dateFormat, currentLocale)
                val d = sdf.parse(it)
                return d?.time ?: 0L
            }
        } catch (e: Exception) {
        }
        return 0L
    }

    /**
     * Parses dateTime with dateFormat and writes it out with requiredDateFormat, using the
     * app-language locale both times; for example, an "MM/dd/yyyy HH:mm:ss" input formatted with
     * "d MMM" keeps only the day and short month name. It returns null for null input or a failed
     * parse, and exceptions print their stack trace.
     */
    fun convertDateStringToSpecifiedDateString(
        dateTime: String?, dateFormat: String,
        requiredDateFormat: String
    ): String? {

        val currentLocale: Locale
        when (FantasyCalmeTraConstant.languageCode) {
            "en" -> {
                currentLocale = Locale("en", "US")
            }
            "es" -> {
                currentLocale = Locale("es", "ES")
            }
            "fr" -> {
                currentLocale = Locale("fr", "FR")
            }
            "it" -> {
                currentLocale = Locale("it", "IT")
            }
            "pt" -> {
                currentLocale = Locale("pt", "PT")
            }
            "ru" -> {
                currentLocale = Locale("ru", "RU")
            }
            "de" -> {
                currentLocale = Locale("de", "DE")
            }
            else -> {
                currentLocale = Locale("en", "US")
            }
        }

        var formattedDateTime: String? = null
        dateTime?.let {
            try {
                val sdf = SimpleDateFormat(dateFormat, currentLocale)
                val date = sdf.parse(dateTime)
                date?.let {
                    val requiredSdf = SimpleDateFormat(requiredDateFormat, currentLocale)
                    requiredSdf.format(it)?.let { afterFormat ->
                        formattedDateTime = afterFormat
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return formattedDateTime
    }

    /**
     * Reads dateTime as a wall time in timeZone and writes it as the wall time in
     * requiredTimeZone, using the device locale; for example, 20:00 read in UTC and written for a
     * UTC+2 zone becomes 22:00. Both zones default to the device zone, in which case only the
     * pattern changes.
     */
    fun convertTimeZonedDateStringToDateFormat(
        dateTime: String?,
        dateFormat: String,
        timeZone: TimeZone = TimeZone.getDefault(),
        requiredDateFormat: String,
        requiredTimeZone: TimeZone = TimeZone.getDefault()
    ): String? {
        dateTime?.let {
            try {
                val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                sdf.timeZone = timeZone
                val date = sdf.parse(dateTime)
                date?.let {
                    val requiredSdf = SimpleDateFormat(requiredDateFormat, Locale.getDefault())
                    requiredSdf.timeZone = requiredTimeZone
                    return requiredSdf.format(date)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
