package com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard

/**
 * A public leaderboard page: its member rows and the member count, as text (totUser) and as a
 * number (totUserNew).
 */
data class PublicLeaderBoard(
    val userInfo: List<LeaderboardItem>,
    val totUser: String,
    val totUserNew: Int
)
