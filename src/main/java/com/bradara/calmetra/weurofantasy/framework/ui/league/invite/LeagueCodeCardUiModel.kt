/*
 * Holds the league name and code the card displays. The defaults are the sample values the preview
 * and the fragment show.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.invite

data class LeagueCodeCardUiModel(
    val leagueName: String = "FantasyFootball",
    val leagueCode: String = "Xj832D",
)
