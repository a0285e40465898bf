package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.teams.teams.TeamsHubFragment

interface TeamsHubOpener {
    /**
     * openTeamsHub takes the same arguments but returns nothing.
     */
    fun getTeamsHub(competitionId: String, season: String): TeamsHubFragment
    fun openTeamsHub(competitionId: String, season: String)
}
