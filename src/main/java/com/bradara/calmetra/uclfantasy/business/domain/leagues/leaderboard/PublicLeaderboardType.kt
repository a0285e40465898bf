package com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard

/**
 * The kinds of public league, by the typeId that the feed sends as text ("3" is the club league,
 * as the league list reads it; the others follow the order in which every caller lists them).
 */
enum class PublicLeaderboardType(val typeId: Int) {
    OVERALL(1),
    COUNTRY(2),
    CLUB(3),
    KNOCKOUT(4)
}
