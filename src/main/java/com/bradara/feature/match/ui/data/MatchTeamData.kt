/*
 * Pairs the home and away team entries for one match; comparison and hashing depend on order, so
 * swapping the two teams gives an object that is not equal unless both teams are equal.
 */
package com.bradara.feature.match.ui.data

class MatchTeamData(
    val homeTeam: BaseMatchUnitTeamData,
    val awayTeam: BaseMatchUnitTeamData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchTeamData) return false

        if (homeTeam != other.homeTeam) return false
        if (awayTeam != other.awayTeam) return false

        return true
    }

    override fun hashCode(): Int {
        var result = homeTeam.hashCode()
        result = 31 * result + awayTeam.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchTeamData(homeTeam=$homeTeam, awayTeam=$awayTeam)"
    }

}
