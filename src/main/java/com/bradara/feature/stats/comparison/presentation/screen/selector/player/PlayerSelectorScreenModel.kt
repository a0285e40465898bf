package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * showGrouped and players are the only live fields. The average and grouped lists stay fixed for
 * this model instance.
 */
data class PlayerSelectorScreenModel(
    val gender: Gender,
    val showGrouped: MutableStateFlow<Boolean>,
    val itemPosition: StatsComparisonItemPosition,
    val playerAverage: List<StatsComparisonItemUiModel>,
    val playerGroupsByPosition: List<List<StatsComparisonItemUiModel>>,
    val players: MutableStateFlow<List<StatsComparisonItemUiModel>>,
)
