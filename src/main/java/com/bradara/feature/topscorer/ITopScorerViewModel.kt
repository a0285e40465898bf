package com.bradara.feature.topscorer

import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The top scorers screen's view model: its state, theme and resources, and what a player, the
 * trophy or an ad does when opened.
 */
interface ITopScorerViewModel {
    val stateFlow: MutableStateFlow<UIState<TopScorerUiData>>
    val theme: Theme
    val uiResources: CoreUiResources
    val onPlayerClick: (String) -> Unit
    val onTrophyClick: () -> Unit
    val onAdViewOpen: (String) -> Unit
}
