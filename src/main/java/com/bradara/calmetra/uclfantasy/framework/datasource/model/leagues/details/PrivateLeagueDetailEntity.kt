package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details

import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.matchday.LeaguePlayerStatE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.matchday.TeamStatsE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.overall.LeagueMatchDayRecordE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.overall.LeagueOverallStatsE
import com.google.gson.annotations.SerializedName

/**
 * A private league's stats feed (EndpointManager.getPrivateLeagueDetailsUrl): the matchday's most
 * picked captains, players and teams, and the league's overall records.
 */
data class PrivateLeagueDetailEntity(
    @SerializedName("captainStats")
    val captainStats: List<LeaguePlayerStatE>?,
    @SerializedName("playerStats")
    val playerStats: List<LeaguePlayerStatE>?,
    @SerializedName("teamStats")
    val teamStats: List<TeamStatsE>?,
    @SerializedName("overallStats")
    val overallStats: List<LeagueOverallStatsE>?,
    @SerializedName("overallMatchDayStats")
    val overallMatchDayStats: List<LeagueMatchDayRecordE>?
)
