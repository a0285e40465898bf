package com.bradara.calmetra.weurofantasy.framework.ui.team

import com.bradara.calmetra.weurofantasy.business.domain.player.Player

/**
 * One player's list state; sortByColData may be null, and statsDats defaults to empty.
 */
data class PlayerUiState(
        val player: Player,
        val isSelected: Boolean,
        val isRecoverable: Boolean,
        val sortByColData: String?,
        val isDisabled: Boolean,
        val statsDats: List<FilterValue> = emptyList(),
        val vsTrans: String,
)
