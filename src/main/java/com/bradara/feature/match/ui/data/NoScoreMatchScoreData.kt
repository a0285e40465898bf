/*
 * Score variant whose only content is a match date; its equality, hash and string form all rest on
 * that single MatchDate.
 */
package com.bradara.feature.match.ui.data

class NoScoreMatchScoreData(val matchDate: MatchDate) : GenericMatchUnitScoreData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoScoreMatchScoreData) return false

        if (matchDate != other.matchDate) return false

        return true
    }

    override fun hashCode(): Int {
        return matchDate.hashCode()
    }

    override fun toString(): String {
        return "NoScoreMatchScoreData(matchDate=$matchDate)"
    }
}
