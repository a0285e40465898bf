/*
 * Declares an interface that builds a Fragment from a string id and opens a stats hub tab for a
 * competition.
 */
package com.bradara.feature.stats.hub

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.hub.model.StatsHubTabType

interface StatsHubOpener {
    fun createFragment(id: String): Fragment

    /**
     * phaseModel is nullable here and in openTabForPhase.
     */
    fun openTab(competitionID: String, tabType: StatsHubTabType, phaseModel: CompetitionPhaseModel?)

    fun openTabForPhase(competitionID: String, tabType: StatsHubTabType, phaseModel: CompetitionPhaseModel?)
}
