package com.bradara.calmetra.uclfantasy.framework.ui.league.home

/**
 * The create or join sheet that the leagues tab opens as it loads, when the overview's league
 * cards pass it in the tab bundle ("show_league_popup_type").
 */
enum class LeaguePopupType {
    CREATE,
    JOIN
}
