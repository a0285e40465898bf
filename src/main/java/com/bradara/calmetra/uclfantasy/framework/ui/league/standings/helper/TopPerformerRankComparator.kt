/*
 * Orders leaderboard items by their rank string parsed as a number, ascending.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem

// Items without a numeric rank sort last.
class TopPerformerRankComparator: Comparator<LeaderboardItem> {
    override fun compare(o1: LeaderboardItem, o2: LeaderboardItem): Int {
        val firstRank = o1.rank?.toDoubleOrNull() ?: Double.MAX_VALUE
        val secondRank = o2.rank?.toDoubleOrNull() ?: Double.MAX_VALUE
        // Order is numeric, not textual: ranks "2" and "10" compare as 2 < 10, and two unparsable
        // ranks tie at 0.
        return firstRank.compareTo(secondRank)
    }
}
