/*
 * Orders matches by whether the home or away team id is in teamIds; false sorts first, so matches
 * involving none of those teams come first.
 */
package com.bradara.feature.simulator.data

import com.bradara.feature.match.api.model.Match

class MatchTeamsPrimaryComparator(private val teamIds: List<String>) : Comparator<Match> {
    override fun compare(o1: Match, o2: Match): Int {
        val a = o1.homeTeam?.id in teamIds || o1.awayTeam?.id in teamIds
        val b = o2.homeTeam?.id in teamIds || o2.awayTeam?.id in teamIds

        return compareValues(a, b)
    }
}
