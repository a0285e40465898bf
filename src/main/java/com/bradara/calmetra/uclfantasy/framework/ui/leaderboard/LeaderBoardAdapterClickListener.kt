/*
 * Declares two adapter callbacks: onLeaderBoardItemClick passes the tapped LeaderboardItem with a
 * gwViewGroup flag, and onLoadMore takes no arguments.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem

interface LeaderBoardAdapterClickListener {
    fun onLeaderBoardItemClick(item: LeaderboardItem, gwViewGroup: Boolean)
    fun onLoadMore()
}
