/*
 * Footer variant that carries only a match date: two instances are equal exactly when their
 * MatchDate values are equal, and the hash is the MatchDate hash.
 */
package com.bradara.feature.match.ui.data

class LiveUpdatesFooterData(
    val matchDate: MatchDate
) : BaseMatchUnitFooterData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveUpdatesFooterData) return false

        if (matchDate != other.matchDate) return false

        return true
    }

    override fun hashCode(): Int {
        return matchDate.hashCode()
    }

    override fun toString(): String {
        return "LiveUpdatesFooterData(matchDate=$matchDate)"
    }
}
