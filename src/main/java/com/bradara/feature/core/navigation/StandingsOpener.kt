package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.standings.AllStandingsHubFragment

interface StandingsOpener {
    fun getStandingsHub(isLive: Boolean): AllStandingsHubFragment
    fun openStandings(competitionId: String, season: String, phase: String, group: String)
    fun openStandingsWithFilter(competitionId: String, season: String, filter: String)
    /**
     * Takes no arguments; implementations choose which standings count as the default.
     */
    fun openDefaultStandings()
}
