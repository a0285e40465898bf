package com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard

/**
 * A private league's leaderboard: the league, its members count and the member rows (rest), the
 * user's own rows (self) and the first rows (initial).
 */
data class PrivateLeaderboard(
    val isDefaultLeague: Int?,
    val isPublic: Int?,
    val leagueCode: String?,
    val leagueId: String?,
    val leagueName: String?,
    val lpGamedayId: Int?,
    val notation: String?,
    val pointsGamedayId: Int?,
    val shareLoad: String,
    val totalMembers: Int?,
    val totalMembersNotation: String?,
    val rest: List<LeaderboardItem>,
    val self: List<LeaderboardItem>,
    val initial: List<LeaderboardItem>
)
