package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import android.view.View
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState

/** The row's background selector follows the player's selection, set on every bind of a recycled row. */
fun View.handleBackgroundState(playerUiState: PlayerUiState) {
    isSelected = playerUiState.isSelected
}
