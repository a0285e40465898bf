package com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard

/**
 * One page request of a private league's leaderboard: the league, phase, match day and option
 * type, the page and the page sizes (the first page's, and the following pages').
 */
data class PrivateLeaderboardParam(
    val leagueId: String,
    val phId: Int,
    val mdId: Int,
    val optType: Int,
    val page: Int,
    val vPageTwoChunk: Int,
    val vPageOneChunk: Int
)
