/*
 * Reports a comparison screen view to the global tracker. It builds a screen definition whose page
 * type and third content section are fixed to "comparative", and whose competition comes from the
 * fallback provider.
 */
package com.bradara.feature.stats.comparison.presentation.screen

import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StatsComparisonTrackingHelper @Inject constructor(
    private val competitionFallbacks: ICompetitionFallbacks
) {
    /**
     * Callers supply the subtype, an optional second content section and a screen name suffix, and
     * each call sends one screen event.
     */
    fun trackComparisonScreen(innerPageSubType: String, contentSection: String?, screenNameSuffix: String) {
        // The fallback provider is asked with null, so no specific competition is passed to it.
        GlobalTrackerHelper.trackScreenWithConfig(
            trackingScreen = ScreenTrackingDefinition(
                pageType = "comparative",
                innerPageSubType = innerPageSubType,
                contentSection2 = contentSection,
                contentSection3 = "comparative",
                competition = competitionFallbacks.getFallbackCompetition(null),
                screenNameSuffix = screenNameSuffix
            )
        )
    }
}
