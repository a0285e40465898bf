/*
 * Name and code shown on the league code card, with sample defaults.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite

data class LeagueCodeCardUiModel(
    val leagueName: String = "FantasyFootball",
    val leagueCode: String = "Xj832D"
)
