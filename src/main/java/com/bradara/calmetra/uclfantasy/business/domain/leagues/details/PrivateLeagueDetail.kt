package com.bradara.calmetra.uclfantasy.business.domain.leagues.details

import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.match.PlayerStat
import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.match.TeamStat
import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.overall.MatchDayRecords
import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.overall.OverallStats

/**
 * A private league's stats for the dashboard: most picked players, captains and clubs, and the
 * league's overall and matchday records (null when the feed has none).
 */
data class PrivateLeagueDetail(
    val captainStats: List<PlayerStat>,
    val playerStats: List<PlayerStat>,
    val teamStats: List<TeamStat>,
    val overallStats: OverallStats?,
    val matchDayRecords: MatchDayRecords?
)
