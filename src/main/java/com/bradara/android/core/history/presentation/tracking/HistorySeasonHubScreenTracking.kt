/*
 * Builds the screen-tracking definition for a history season page, tagging it with the given
 * season year and the competition that CompetitionHelper reports as selected.
 */
package com.bradara.android.core.history.presentation.tracking

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition

@StabilityInferred(parameters = 0)
object HistorySeasonHubScreenTracking {

    fun createSeasonTracking(seasonYear: String): ScreenTrackingDefinition {
        // For seasonYear "2016" this yields "history/seasons/2016/", which becomes the screen name
        // suffix.
        val path = "history/seasons/$seasonYear/"
        return ScreenTrackingDefinition(
            pageType = "history",
            innerPageSubType = "season",
            contentSection1 = "history",
            contentSection2 = seasonYear,
            competition = CompetitionHelper.getSelectedCompetition(),
            screenNameSuffix = path,
        )
    }
}
