package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface StandingsOpener {
    // the app's AllStandingsHubFragment
    fun getStandingsHub(isLive: Boolean): Fragment
    /** The group's standings; the detail screen shows the group under its international name. */
    fun openStandings(groupId: String, groupInternationalName: String, competitionId: String, phaseName: String?)
    fun openStandingsWithFilter(competitionInternalCode: String?, competitionCode: String?, phaseInternalCode: String?)
    /**
     * Takes no arguments; implementations choose which standings count as the default.
     */
    fun openDefaultStandings()
}
