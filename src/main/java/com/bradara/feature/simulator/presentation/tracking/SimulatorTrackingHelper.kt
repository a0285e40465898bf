package com.bradara.feature.simulator.presentation.tracking

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig

object SimulatorTrackingHelper {

    /**
     * Reports the simulator standings screen view with fixed category strings and screen name suffix; only
     * the competition varies between calls.
     */
    fun trackStandingsScreen(competition: Competition) {
        GlobalTrackerHelper.trackScreenWithConfig(
            ScreenTrackingDefinition(
                pageType = "simulator",
                innerPageSubType = "standings",
                contentSection2 = "simulator",
                contentSection3 = "standings",
                screenNameSuffix = "simulator/standings/",
                competition = competition
            )
        )
    }

    class Event
}
