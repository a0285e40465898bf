package com.bradara.features.infoprompt

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig

internal class InAppReviewTrackingHelper {
    object Screen {
        /**
         * This is the screen view for the priming step before a rating request. pageSubSection and
         * pageSubSection1 both carry "user feedback".
         */
        fun trackPrimingScreen(competition: Competition) = GlobalTrackerHelper.trackScreenWithConfig(
            ScreenTrackingDefinition(
                pageSubSection1 = "user feedback",
                pageSubSection2 = "priming for rating",
                pageSubSection = "user feedback",
                competition = competition,
                urlPath = "userfeedback/primingforrating/",
            ),
        )
    }

    object Event {
        fun trackFeedbackClick(
            clickSource: String?,
            previousScreen: String?,
        ) {
            // Only clickSource and previousScreen vary between calls. A null previousScreen is
            // still sent under the previous_screen key.
            GlobalTrackerHelper.Click.trackClick(
                ClickTrackingDefinition(
                    clickSource,
                    null,
                    null,
                    "user feedback",
                    mapOf("previous_screen" to previousScreen),
                ),
            )
        }
    }
}
