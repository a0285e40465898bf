/*
 * Carries what the player selector shows: gender for the search hint, the item position, average
 * entries, players grouped by position, and mutable flows for grouping mode and the flat list.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.PlayerSelectorGroup
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * copy() keeps the same showGrouped and players flow instances, so a copy and the original share
 * their updates.
 */
data class PlayerSelectorScreenModel(
    val gender: Gender,
    val showGrouped: MutableStateFlow<Boolean>,
    val itemPosition: StatsComparisonItemPosition,
    val playerAverage: List<SelectionItem<StatsComparisonItemUiModel>>,
    val playerGroupsByPosition: List<PlayerSelectorGroup>,
    val players: MutableStateFlow<List<SelectionItem<StatsComparisonItemUiModel>>>,
)
