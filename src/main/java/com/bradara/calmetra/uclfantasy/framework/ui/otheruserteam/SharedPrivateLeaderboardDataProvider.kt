/*
 * Keeps leaderboard state in a companion object so it is shared process-wide; assigning
 * privateLeaderboard recomputes the top performer, which topPerformer exposes read-only.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard

class SharedPrivateLeaderboardDataProvider {
    companion object {
        var privateLeaderboard: PrivateLeaderboard? = null
            set(value) {
                field = value

                // Drops entries with null or empty gameday points; an unparseable rank sorts last.
                val sortedList = (value?.rest ?: emptyList())
                    .filter { it.currentGamedayPoints.isNullOrEmpty().not() }.sortedBy { it ->
                    it.rank?.toDoubleOrNull() ?: Double.MAX_VALUE
                }

                // Ties keep the earlier, better-ranked entry: points "40" at ranks "3" and "1"
                // pick rank "1"; a null leaderboard gives null.
                mTopPerformer =
                    sortedList.maxByOrNull { it.currentGamedayPoints?.toDoubleOrNull() ?: 0.0 }
            }

        private var mTopPerformer: LeaderboardItem? = null

        val topPerformer: LeaderboardItem?
            get() = mTopPerformer

        var allOtherUserList: List<OtherUserLeaderboardItemBundle> = listOf()

        var leagueName: String = "-"
    }
}
