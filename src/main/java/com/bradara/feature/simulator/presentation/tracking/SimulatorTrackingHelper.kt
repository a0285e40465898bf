package com.bradara.feature.simulator.presentation.tracking

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig

object SimulatorTrackingHelper {

    /**
     * Reports the simulator standings screen view with fixed category strings and pagePath; only
     * the competition varies between calls.
     */
    fun trackStandingsScreen(competition: Competition) {
        ScreenTrackingDefinition(
            category1 = "simulator",
            category2 = "standings",
            category3 = "simulator",
            category4 = "standings",
            pagePath = "simulator/standings/",
            competition = competition
        ).trackScreenWithConfig()
    }

    class Event
}
