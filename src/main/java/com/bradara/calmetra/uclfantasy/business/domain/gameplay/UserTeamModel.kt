/*
 * Holds a user team's settings as immutable values; captain and player ids are Strings, while
 * bench entries are Ints.
 */
package com.bradara.calmetra.uclfantasy.business.domain.gameplay

data class UserTeamModel(
    val boosterId: Int,
    val captainId: String,
    val favTeamId: Int,
    val gamedayId: Int,
    val gdCompId: Int,
    val inBench: List<Int>,
    val inPlayers: List<String>,
    val isWildCard: Int,
    val lang: String,
    val matchdayId: Int,
    val mdCompId: Int,
    val optType: Int,
    val phaseId: Int,
    val platformId: Int,
    val teamName: String
)
