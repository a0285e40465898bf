package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.player.Player

/**
 * statsDats defaults to empty, so callers without stats may omit it.
 */
data class PlayerUiState(
    val player: Player,
    val isSelected: Boolean,
    val isRecoverable: Boolean,
    val sortByColData: String?,
    val isDisabled: Boolean,
    val statsDats: List<FilterValue> = emptyList(),
    val playerValueText: String,
    val vsTrans: String
)
