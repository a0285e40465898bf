/*
 * Wraps a comparison item with a flag telling whether it is currently selected.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

data class SelectionItem<out T : StatsComparisonItemUiModel>(internal val item: T, internal val isSelected: Boolean)
