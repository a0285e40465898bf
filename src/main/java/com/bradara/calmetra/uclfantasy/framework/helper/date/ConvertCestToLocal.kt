/*
 * Moves a date string back by a given number of hours, adds the device's UTC offset and formats
 * the result for display. The file also defines the date patterns passed to this function and to
 * the other date helpers.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.date

import com.bradara.calmetra.uclfantasy.framework.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun convertCestToLocal(
    dateString: String,
    hourOffset: Int,
    requiredDateFormat: String,
    dateStringFormat:String = DATE_TIME_FORMAT
): String? {
    if(dateString.isEmpty()) return null;
    try {
        val sdf = SimpleDateFormat(dateStringFormat, Locale.ENGLISH)
        // The input is parsed in the device zone with English month names, and a null parse result
        // becomes the epoch. The hour offset is subtracted before the device offset is applied.
        val calendar = Calendar.getInstance().apply {
            time = sdf.parse(dateString) ?: Date(0)
            add(Calendar.HOUR_OF_DAY, -hourOffset)
        }
        var apiDate = Date(calendar.timeInMillis)
        // Date.timezoneOffset gives minutes behind UTC and is negative east of UTC: on a UTC+2
        // device it is -120, so tzMs is -7,200,000, and subtracting it moves the instant two hours
        // later.
        val tzMs = Date().timezoneOffset * 60000
        apiDate = Date(apiDate.time - tzMs)
        return SimpleDateFormat(requiredDateFormat, Locale.getDefault()).format(apiDate)
    } catch (e: Exception) {
        Logger.i("convertCestToLocal: ${e.message}")
    }
    return null
}

const val DATE_TIME_FORMAT = "MM/dd/yyyy HH:mm:ss"
const val DATE_TIME_FORMAT_AM_PM = "MM/d/yy h:mm:ss a"
const val FEATURE_CARD_DATE_TIME_FORMAT = "MM/dd/yy hh:mm:ss a"
const val TEAM_PLAYER_MATCH_DATE_TIME_FORMAT_AM_PM = "MM/d/yy hh:mm:ss a"
const val TEAM_CARD_DATE_FORMAT = "d MMM, HH:mm"
const val DATE_TIME_DEADLINE_FORMAT = "d MMM, HH:mm"
const val DOMESTIC_FORM_DATE_FORMAT = "yyyy-MM-dd"
const val DATE_TIME_EEE_D_MMM = "EEE d MMM"
