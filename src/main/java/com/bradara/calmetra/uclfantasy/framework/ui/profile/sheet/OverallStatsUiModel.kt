/*
 * Pairs a heading string with a StatsUiModel for one stats block.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

data class OverallStatsUiModel(
    val title: String,
    val statsUiModel: StatsUiModel,
)
