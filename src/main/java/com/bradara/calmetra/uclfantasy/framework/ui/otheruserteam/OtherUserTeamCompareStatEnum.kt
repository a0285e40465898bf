package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

/**
 * The sections of the team comparison; [keys] is the section's key in the config's
 * otherUserCompareStats map, whose list names the section's rows (stat_points, stat_rank, ...).
 * The keys are the sections' card names, as the general and chips cards' titles are translated
 * (cardGeneralStats, cardChipsStats).
 */
enum class OtherUserTeamCompareStatEnum(val keys: String) {
    MATCH_DAY_STAT("cardMatchdayStats"),
    GENERAL_STAT("cardGeneralStats"),
    LEAGUE_STAT("cardLeagueStats"),
    CHIP_STAT("cardChipsStats"),
}
