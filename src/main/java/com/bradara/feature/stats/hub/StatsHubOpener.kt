package com.bradara.feature.stats.hub

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.ucl.ui.statshub.StatsHubFragment

interface StatsHubOpener {
    fun createFragment(id: String): StatsHubFragment

    /**
     * phaseModel is nullable here and in openTabForPhase, so implementations must handle a missing
     * phase.
     */
    fun openTab(competitionID: String, tabType: StatsHubTabType, phaseModel: CompetitionPhaseModel?)

    fun openTabForPhase(competitionID: String, tabType: StatsHubTabType, phaseModel: CompetitionPhaseModel?)
}
