/*
 * Decides whether the current time falls inside a window around a run of matches: the window opens
 * beforeFirstMatch hours before the first match and closes afterLastMatch hours after the last,
 * and with no last match date it never closes.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
data class ActivationWindowHours(val beforeFirstMatch: Int, val afterLastMatch: Int) {

    fun isActivated(firstMatchDate: Date, lastMatchDate: Date?): Boolean {
        return isStartDateActivated(firstMatchDate) && isEndDateActivated(lastMatchDate)
    }

    private fun isStartDateActivated(firstMatchDate: Date): Boolean {
        val currentDate = Calendar.getInstance().time
        val firstMatchActivationDate = Calendar.getInstance().apply {
            time = firstMatchDate
            // For example, a first match at 18:00 with beforeFirstMatch 2 gives 16:00; the
            // comparison is strict, so exactly 16:00 still counts as inactive.
            add(Calendar.HOUR, -beforeFirstMatch)
        }.time
        return firstMatchActivationDate.before(currentDate)
    }

    private fun isEndDateActivated(lastMatchDate: Date?): Boolean {
        val currentDate = Calendar.getInstance().time
        lastMatchDate?.let {
            val lastMatchActivationDate = Calendar.getInstance().apply {
                time = lastMatchDate
                add(Calendar.HOUR, afterLastMatch)
            }.time
            return lastMatchActivationDate.after(currentDate)
        }
        // A null lastMatchDate means there is no end bound, so only the start check decides the
        // result.
        return true
    }
}
