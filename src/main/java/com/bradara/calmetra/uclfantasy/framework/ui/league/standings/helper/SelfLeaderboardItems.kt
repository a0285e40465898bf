/*
 * Joins two leaderboard row lists into one new list.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData

fun selfLeaderboardItems(
    rankList: List<LeaderboardBodyItemData>,
    list: List<LeaderboardBodyItemData>
): List<LeaderboardBodyItemData> {
    // Rows of list come first, then rankList: list [A] and rankList [R] give [A, R].
    return list.plus(rankList)
}
