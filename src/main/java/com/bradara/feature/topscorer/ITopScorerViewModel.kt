package com.bradara.feature.topscorer

import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.ucl.ui.topscorer.TopScorerAction
import com.bradara.ucl.ui.topscorer.TopScorerPlayerHandler
import com.bradara.ucl.ui.topscorer.TopScorerShareHandler
import kotlinx.coroutines.flow.MutableStateFlow

interface ITopScorerViewModel {
    /**
     * The star projection lets readers collect any state type but blocks assigning values through
     * this interface.
     */
    val uiState: MutableStateFlow<*>
    val action: TopScorerAction
    val playerHandler: TopScorerPlayerHandler
    val shareHandler: TopScorerShareHandler
    val theme: Theme
    val uiResources: CoreUiResources
}
