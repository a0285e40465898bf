/*
 * Carries one league's standing for a gamer card. Every field is nullable, and Serializable lets
 * instances go through Java serialization.
 */
package com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard

import java.io.Serializable

data class GamerCardLeague(
    val curRank: Int?,
    val leagueCode: String?,
    val leagueId: Int?,
    val leagueName: String?,
    val members: Int?,
    val membersNotation: String?,
    val prvRank: Int?,
    val trend: String?,
    val trendEnum: TrendEnum?
) : Serializable
