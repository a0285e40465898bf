package com.bradara.calmetra.uclfantasy.business.domain.config

import java.io.Serializable

/**
 * The feed path and card name under which a season stats card is fetched and tracked.
 */
data class SeasonStatsTracking(val apiPath: String?, val cardName: String?) : Serializable

/**
 * Which match day a private league's leaderboard filter starts from, and whether it shows.
 */
data class PrivateLeagueLeaderboard(val mdID: Int?, val isVisible: Boolean?) : Serializable

/**
 * The cards a private league's detail page shows, by the type names the config lists.
 */
enum class PrivateLeagueDetailCardType(val type: String) {
    LIVE_NOTE_CARD("liveNoteCard"),
    MD_MANAGER_CARD("mdManagerCard"),
    STANDINGS_CARD("standingsCard"),
    AD_BANNER("adBanner"),
    MD_STAT_CARDS("mdStatCards"),
    OVERALL_STAT_CARDS("overallStatCards")
}

/**
 * The stats cards of a private league's match day, by the ids the config lists.
 */
enum class PrivateLeagueMDStatsCardType(val id: Int) {
    MOST_OWNED_PLAYER(1),
    MOST_OWNED_CAPTAIN(2),
    MOST_POPULAR_TEAM(3)
}

/**
 * The stats cards of a private league's whole season, by the type names the config lists.
 */
enum class PrivateLeagueOverallStatsCardType(val type: String) {
    MOST_HIGH_SCORE("mostHighScore"),
    MATCH_DAY_RECORD("matchDayRecord")
}
