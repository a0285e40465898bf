/*
 * Orders matches by the teams comparator first and breaks its ties by status. A match counts as
 * true when it is not finished, and false sorts before true, so finished matches come first.
 */
package com.bradara.feature.simulator.data

import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchStatus

class MatchFinishedThenByComparator(
    private val previousComparator: MatchTeamsThenByComparator
) : Comparator<Match> {

    override fun compare(o1: Match, o2: Match): Int {
        val previous = previousComparator.compare(o1, o2)
        if (previous != 0) return previous
        val a = o1.status != MatchStatus.FINISHED
        val b = o2.status != MatchStatus.FINISHED
        return compareValues(a, b)
    }
}
