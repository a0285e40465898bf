/*
 * Pairs a Player list with a nullable team name and a UserTeam that defaults to null.
 */
package com.bradara.calmetra.uclfantasy.business.domain.gameplay

import com.bradara.calmetra.uclfantasy.business.domain.player.Player

data class UserTeamInfo(
    val team: List<Player>,
    val teamName: String?,
    val userTeam: UserTeam? = null
)
