/*
 * Sets out what the ranking screen needs from its view model: a state flow it collects, plus
 * callbacks for tabs and filters.
 */
package com.bradara.feature.playerranking

import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.MutableStateFlow

internal interface IPlayerRankingScreenViewModel {
    val state: MutableStateFlow<UIState<PlayerRankingScreenState>>
    /**
     * The index is read back as subscreens[selectedTab], so it must fit that list.
     */
    fun selectTab(index: Int)
    fun onFiltersCleared()
    fun onTeamSelected(teamData: TeamData)
    fun onPositionSelected(position: PositionData)
}
