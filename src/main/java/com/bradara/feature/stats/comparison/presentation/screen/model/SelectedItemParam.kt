/*
 * Serializable pairing of a comparison item with the header position it was selected for, so the
 * choice can travel as encoded data.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

import kotlinx.serialization.Serializable

@Serializable
data class SelectedItemParam(
    val itemPosition: StatsComparisonItemPosition,
    val item: StatsComparisonItemUiModel,
)
