/*
 * Footer variant that holds an indicator text and a match date; equals compares both, and hashCode
 * folds them as 31 times the date hash plus the hash of the text builder's values.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

class NewUpdatesIndicator(
    val text: ComposeStringBuilder,
    val matchDate: MatchDate
) : BaseMatchUnitFooterData() {
    override fun hashCode(): Int {
        var result = matchDate.hashCode()
        result = 31 * result + text.values.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewUpdatesIndicator) return false

        if (matchDate != other.matchDate) return false
        if (text != other.text) return false

        return true
    }

    override fun toString(): String {
        return "NewUpdatesIndicator(" +
            "matchDate=$matchDate, text=$text)"
    }
}
