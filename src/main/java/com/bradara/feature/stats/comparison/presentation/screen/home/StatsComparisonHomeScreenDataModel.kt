/*
 * Bundles what the comparison home screen shows: a share URL, both header slots with their
 * optional competition switchers, the comparison data as a StateFlow, and whether to open the
 * initial selection.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The comparison data flow is typed Any? and may hold null.
 */
data class StatsComparisonHomeScreenDataModel(
    val shareUrl: String?,
    val headerFirstSlotItemModel: StatsComparisonItemUiModel,
    val headerFirstSlotCompetitionSwitcherData: CompetitionSwitcherData?,
    val headerSecondSlotItemModel: StatsComparisonItemUiModel,
    val headerSecondSlotCompetitionSwitcherData: CompetitionSwitcherData?,
    val statsComparisonData: StateFlow<Any?>,
    val shouldOpenInitialSelection: Boolean,
)
