package com.bradara.calmetra.uclfantasy.business.domain.overview

/**
 * The cards that the config's home card lists name (by these names), each with the view type of
 * the card that it becomes; none for a card that shows no view of its own.
 */
enum class OverviewCardTypeEnum(private val overviewViewType: OverviewViewType?) {
    DISMISSIBLE(OverviewViewType.DISMISSIBLE),
    TEAM(OverviewViewType.MANAGE_TEAM),
    EDITORIAL(OverviewViewType.EDITORIAL),
    LEAGUE(OverviewViewType.LEAGUE),
    MDSTATUS(OverviewViewType.MDSTATUS),
    SEASON_POINTS(OverviewViewType.SEASON_POINTS),
    UCL_APP_MATCHES(OverviewViewType.UCL_APP_MATCHES),
    UCL_APP_RULES(OverviewViewType.UCL_APP_RULES),
    UCL_APP_SETTINGS(OverviewViewType.UCL_APP_SETTINGS),
    SPONSOR_BANNER(OverviewViewType.SPONSOR_BANNER),
    PS5_BANNER(null),
    SEASON_STATS(OverviewViewType.SEASON_STATS),
    PLAYER_OF_THE_MATCH(OverviewViewType.PLAYER_OF_THE_MATCH_CARD),
    TOT_PTS_AND_GLOBAL_RANK(OverviewViewType.TOTAL_PTS_GLOBAL_RANK),
    AVG_MD_SCORE_GRAPH(OverviewViewType.AVERAGE_MD_SCORE_GRAPH),
    NOTIFICATION_REMINDER_CARD(OverviewViewType.NOTIFICATION_MESSAGE_CARD),
    USER_SEASON_RECAP(OverviewViewType.SEASON_RECAP_TUTORIAL),
    EOTCardType(OverviewViewType.EOTCardType),
    EOT_DREAM_TEAM(OverviewViewType.EOT_DREAM_TEAM),
    EOT_PROMO_SLIDER(OverviewViewType.EOT_PROMO_SLIDER),
    EOT_SEASON_SCORE_CARD(OverviewViewType.EOT_SEASON_SCORE_CARD);

    /** The view type of the card, or -1 for one that shows no view of its own. */
    val viewType: Int get() = overviewViewType?.viewType ?: -1
}

/**
 * The card that a name of the config's home card lists stands for; null for a name that names
 * none.
 */
fun String.toHomeCardTypeEnum(): OverviewCardTypeEnum? =
    OverviewCardTypeEnum.entries.firstOrNull { it.name == this }
