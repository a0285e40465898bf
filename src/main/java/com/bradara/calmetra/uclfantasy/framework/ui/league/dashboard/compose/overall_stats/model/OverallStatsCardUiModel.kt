/*
 * Holds overall-stats card data as a sealed hierarchy, so an exhaustive when must cover both
 * variants; every value is a preformatted string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model

sealed class OverallStatsCardUiModel {
    data class MatchDayRecordCard(
        val highestPoints: String,
        val lowestPoints: String,
        val highestScoringManagerName: String,
        val lowestScoringManagerName: String,
        val highestScoringMatchDay: String,
        val lowestScoringMatchDay: String
    ) : OverallStatsCardUiModel()

    /**
     * playerGuid alone may be null.
     */
    data class TopPerformerStatsCardUiModel(
        val playerName: String,
        val bottomMessage: String,
        val playerGuid: String?
    ) : OverallStatsCardUiModel()
}
