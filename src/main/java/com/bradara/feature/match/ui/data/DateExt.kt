package com.bradara.feature.match.ui.data

import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The date and time in a fixed, language-neutral form, for logs and toString. */
fun Date.toDisplayString(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(this)

/** True when both dates fall on the same calendar day in the device's time zone; false for null. */
fun Date.isSameDay(other: Date?): Boolean {
    if (other == null) return false
    val format = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
    return format.format(this) == format.format(other)
}

/** The date at the start (00:00:00.000) of its day in the device's time zone. */
fun Date.startOfDay(): Date = Calendar.getInstance().apply {
    time = this@startOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

@JvmName("startOfDayOf")
fun startOfDay(date: Date): Date = date.startOfDay()

/** The date at the end (23:59:59.999) of its day in the device's time zone. */
fun Date.endOfDay(): Date = Calendar.getInstance().apply {
    time = this@endOfDay
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}.time

@JvmName("endOfDayOf")
fun endOfDay(date: Date): Date = date.endOfDay()

/** The calendar day of the date: the date at the start of its day. */
fun toCalendarDate(date: Date): Date = date.startOfDay()

/** The day as yyyy-MM-dd, the form the match calendar takes and compares. */
fun Date.formatDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(this)

/**
 * The date for display: in dateFormatToUse when given, else in the medium date form of the app's
 * locale; an empty text for no date.
 */
fun formatDate(date: Date?, dateFormatToUse: String?): String {
    date ?: return ""
    val format = dateFormatToUse?.let { SimpleDateFormat(it, LanguageHelper.locale) }
        ?: DateFormat.getDateInstance(DateFormat.MEDIUM, LanguageHelper.locale)
    return format.format(date)
}

/** The day for display in the given locale, e.g. "12 May 2025". */
fun Date.formatDateForLocale(locale: Locale): String = SimpleDateFormat("d MMM yyyy", locale).format(this)
