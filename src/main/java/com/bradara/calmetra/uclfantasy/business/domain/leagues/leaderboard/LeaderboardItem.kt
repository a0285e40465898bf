package com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard

/**
 * One member row of a leaderboard: the member, the points and ranks, the match day's figures
 * (transfers, subs, top performer, captain, boosters) and the ids of the member's players. The
 * points, ranks and match day figures are text as the feed sends them; "1" marks a booster as used.
 */
data class LeaderboardItem(
    val avatarId: String?,
    val currentGamedayPoints: String?,
    val fullName: String?,
    val gamedayPoints: String?,
    val guid: String?,
    val isAdmin: Int?,
    val isDefaultLeague: Int?,
    val level: Int?,
    val levelName: String?,
    val overallPoints: String?,
    val phasePoints: String?,
    val rank: String?,
    val rankNo: Int?,
    val teamName: String?,
    val trend: String?,
    val avatarImageUrl: String?,
    val overAllRank: String?,
    val overAllPoints: String?,
    val mdSubs: String?,
    val mdTransfers: String?,
    val topPerformer: String?,
    val topPerformerId: String?,
    val topPerformerValue: String?,
    val mdPointsPerEuro: String?,
    val mdPointsPerEuroId: String?,
    val mdPointsPerEuroValue: String?,
    val mdCaptain: String?,
    val userLimitless: String?,
    val userWildCard: String?,
    val limitlessMD: String?,
    val wildCardMD: String?,
    val userPlayers: List<String>
)
