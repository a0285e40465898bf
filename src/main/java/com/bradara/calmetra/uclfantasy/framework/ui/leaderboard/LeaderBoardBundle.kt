/*
 * Serializable league details; leagueId, leagueName, members and memberNotation must be given,
 * while leagueCode, teamId, teamName and publicLeagueType default to null when omitted.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import java.io.Serializable

data class LeaderBoardBundle(
    val leagueId: String,
    val leagueName: String,
    val members: Int,
    val memberNotation: String,
    val leagueCode: String? = null,
    val teamId: String? = null,
    val teamName: String? = null,
    val publicLeagueType: PublicLeaderboardType? = null,
) : Serializable
