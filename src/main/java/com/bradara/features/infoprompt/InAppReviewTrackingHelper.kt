package com.bradara.features.infoprompt

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig

internal class InAppReviewTrackingHelper {
    object Screen {
        /**
         * This is the screen view for the priming step before a rating request. The page type and
         * the first content section both carry "user feedback".
         */
        fun trackPrimingScreen(competition: Competition) = GlobalTrackerHelper.trackScreenWithConfig(
            ScreenTrackingDefinition(
                contentSection1 = "user feedback",
                innerPageSubType = "priming for rating",
                pageType = "user feedback",
                competition = competition,
                screenNameSuffix = "userfeedback/primingforrating/",
            ),
        )
    }

    object Event {
        fun trackFeedbackClick(
            clickSource: String?,
            previousScreen: String?,
        ) {
            // Only clickSource and previousScreen vary between calls. A null previousScreen is
            // still sent under the previous_screen key, as an empty value.
            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    clickSource.orEmpty(),
                    null,
                    null,
                    "user feedback",
                    mapOf("previous_screen" to previousScreen.orEmpty()),
                ),
            )
        }
    }
}
