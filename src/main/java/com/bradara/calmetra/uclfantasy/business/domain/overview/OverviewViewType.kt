package com.bradara.calmetra.uclfantasy.business.domain.overview

/**
 * The view types of the overview's card list, one for each kind of card that it shows.
 */
enum class OverviewViewType(val viewType: Int) {
    SEASON_RECAP_TUTORIAL(0),
    DISMISSIBLE(1),
    EDITORIAL(2),
    SPONSOR_BANNER(3),
    Ad_BANNER(4),
    MANAGE_TEAM(5),
    LIVE_TEAM(6),
    LEAGUE(7),
    MDSTATUS(8),
    SEASON_POINTS(9),
    UCL_APP_MATCHES(10),
    UCL_APP_RULES(11),
    UCL_APP_SETTINGS(12),
    SEASON_STATS(13),
    PLAYER_OF_THE_MATCH_CARD(14),
    TOP_PERFORMER(15),
    TOTAL_PTS_GLOBAL_RANK(16),
    AVERAGE_MD_SCORE_GRAPH(17),
    NOTIFICATION_MESSAGE_CARD(18),
    EOTCardType(19),
    EOT_DREAM_TEAM(20),
    EOT_PROMO_SLIDER(21),
    EOT_SEASON_SCORE_CARD(22)
}
