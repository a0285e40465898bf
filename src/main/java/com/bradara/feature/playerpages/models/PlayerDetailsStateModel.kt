package com.bradara.feature.playerpages.models

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.header.detail.HeaderDetailAction
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabItem
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsRelatedPlayersUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsStoriesUiModel

/**
 * Nothing here keeps selectedTabIndex within tabItems.
 */
internal data class PlayerDetailsStateModel(
    val tabItems: List<HeaderDetailsTabItem<PlayerDetailTab>>,
    val selectedTabIndex: Int,
    val playerDetailsPlayerInfoUiModel: PlayerDetailsPlayerInfoUiModel,
    val stories: PlayerDetailsStoriesUiModel?,
    val relatedPlayersPlayersUiModel: PlayerDetailsRelatedPlayersUiModel?,
    val playerDetailsHeaderUIModel: PlayerDetailsHeaderUIModel,
    val seasonStatsData: PlayerSeasonStatsData,
    val playerFieldPosition: PlayerFieldPosition?,
    val statsResourceProvider: CoreUiResources,
    val theme: Theme,
    val actions: List<HeaderDetailAction>
)
