package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface TeamsHubOpener {
    /**
     * openTeamsHub takes the same arguments but returns nothing.
     */
    // the app's TeamsHubFragment
    fun getTeamsHub(competitionCode: String?, phase: String?): Fragment
    fun openTeamsHub(competitionCode: String?, phase: String?)
}
