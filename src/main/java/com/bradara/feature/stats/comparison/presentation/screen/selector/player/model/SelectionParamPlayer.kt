/*
 * Gathers the inputs for choosing a player: which comparison slot is being filled, the player
 * comparison data, a gender, and the selected and compared-with players, either of which may be
 * null.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player.model

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonData
import kotlinx.serialization.Serializable

/**
 * Marked serializable so kotlinx.serialization can encode and decode it.
 */
@Serializable
internal data class SelectionParamPlayer(
    val itemPosition: StatsComparisonItemPosition,
    val statsComparisonData: StatsComparisonData.Player,
    val gender: Gender,
    val selectedItem: StatsComparisonSelectedItem.SelectedPlayerItem?,
    val comparingWithItem: StatsComparisonSelectedItem.SelectedPlayerItem?
)
