package com.bradara.feature.match.ui.data

import java.text.SimpleDateFormat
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
