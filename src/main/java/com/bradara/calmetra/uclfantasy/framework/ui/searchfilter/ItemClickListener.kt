/*
 * Two callbacks a player row can fire, each passing that row's PlayerUiState.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState

interface ItemClickListener {
    fun onPlayerInfoClick(playerUiState: PlayerUiState)
    fun onPlayerRowClick(playerUiState: PlayerUiState)
}
