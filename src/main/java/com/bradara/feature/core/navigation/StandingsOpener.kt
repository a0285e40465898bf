package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface StandingsOpener {
    // the app's AllStandingsHubFragment
    fun getStandingsHub(isLive: Boolean): Fragment
    fun openStandings(competitionId: String, season: String, phase: String, group: String)
    fun openStandingsWithFilter(competitionId: String, season: String, filter: String)
    /**
     * Takes no arguments; implementations choose which standings count as the default.
     */
    fun openDefaultStandings()
}
