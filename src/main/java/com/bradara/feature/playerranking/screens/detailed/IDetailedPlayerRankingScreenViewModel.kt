/*
 * The screen's view model contract is to call init with a ranking type, then collect pagingData
 * for the list and state for the title.
 */
package com.bradara.feature.playerranking.screens.detailed

import androidx.paging.PagingData
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface IDetailedPlayerRankingScreenViewModel {
    val pagingData: Flow<PagingData<PlayerCard>>
    fun init(playerRankingType: CustomPlayerRankingType)
    val state: MutableStateFlow<UIState<DetailedRankingScreenState>>
}
