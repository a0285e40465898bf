/*
 * Groups a league's name, member count and member notation, all nullable.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

data class PrivateLeagueNameAndMemberCount(
    val leagueName: String?,
    val memberCount: Int?,
    val memberNotation: String?,
)
