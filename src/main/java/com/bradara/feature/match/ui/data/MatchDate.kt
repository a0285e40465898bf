/*
 * Holds the time text, date string, match-day instant and optional friendly-date text for a match,
 * with value-based equals, hashCode and toString; the two ComposeStringBuilder fields are hashed
 * through their values property.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder
import java.util.Date

class MatchDate(
    val time: ComposeStringBuilder,
    val date: String?,
    val matchDayTime: Date?,
    val friendlyDate: ComposeStringBuilder?
) {
    /**
     * Standard 31-multiplier fold where each null field adds 0, so a MatchDate with only time set
     * hashes to 29791 times the time-values hash.
     */
    override fun hashCode(): Int {
        var result = time.values.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (matchDayTime?.hashCode() ?: 0)
        result = 31 * result + (friendlyDate?.values?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchDate) return false

        if (time != other.time) return false
        if (date != other.date) return false
        if (matchDayTime != other.matchDayTime) return false
        if (friendlyDate != other.friendlyDate) return false

        return true
    }

    override fun toString(): String {
        return "MatchDate(time=$time, date=$date, matchDayTime=$matchDayTime, friendlyDate=$friendlyDate)"
    }
}
