/*
 * Defers to the primary comparator and, only when it returns 0, checks whether either team's id is
 * in teamIds. Matches involving none of those teams come first, because false sorts before true.
 */
package com.bradara.feature.simulator.data

import com.bradara.feature.match.api.model.Match

class MatchTeamsThenByComparator(
    private val primaryComparator: MatchTeamsPrimaryComparator,
    private val teamIds: List<String>
) : Comparator<Match> {

    override fun compare(o1: Match, o2: Match): Int {
        val primary = primaryComparator.compare(o1, o2)
        if (primary != 0) return primary
        val a = o1.homeTeam?.id in teamIds || o1.awayTeam?.id in teamIds
        val b = o2.homeTeam?.id in teamIds || o2.awayTeam?.id in teamIds
        return compareValues(a, b)
    }
}
