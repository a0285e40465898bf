package com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard

/**
 * One page request of a public leaderboard: which leaderboard (overall, country, club,
 * knockout), the country (userNew) or team that it is for, phase, match day, option type, the
 * page and the page sizes.
 */
data class PublicLeaderBoardParams(
    val leagueType: PublicLeaderboardType,
    val phId: Int,
    val mdId: Int,
    val optType: Int,
    val userNew: String,
    val teamId: String,
    val page: Int,
    val vPageTwoChunk: Int,
    val vPageOneChunk: Int
)
