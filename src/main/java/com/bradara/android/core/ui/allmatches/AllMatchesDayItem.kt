/*
 * Holds one calendar day's matches and works out the time span they cover. The span starts at the
 * first match's kick-off. It ends at the last match's full-time, or at that match's kick-off plus
 * two hours when full-time is missing. Equality, hashing and text use only the date and the match
 * list.
 */
package com.bradara.android.core.ui.allmatches

import android.text.format.DateUtils
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.text.SimpleDateFormat
import java.util.Date

class AllMatchesDayItem(
    val date: Date,
    val matches: List<MatchWrapper>
) {
    companion object {
        /**
         * Shared formatter for day labels, such as weekday, day of month and short month, using
         * the locale from LanguageHelper.
         */
        val dateFormat = SimpleDateFormat("EEE d MMM", LanguageHelper.locale)
    }

    /**
     * Depends on list order and needs a non-empty list; constructing with no matches throws here.
     */
    val startTime = matches[0].matchData.resolveKickOffDateTime()
    /**
     * Example: a last kick-off at 20:00 with no full-time gives an end of 22:00.
     */
    val endTime =
        matches[matches.lastIndex].matchData.fullTimeAt
            ?: Date(matches[matches.lastIndex].matchData.resolveKickOffDateTime().time + 2L * DateUtils.HOUR_IN_MILLIS)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllMatchesDayItem) return false

        if (date != other.date) return false
        if (matches != other.matches) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + matches.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllMatchesDayItem(date=$date, matches=$matches)"
    }
}
