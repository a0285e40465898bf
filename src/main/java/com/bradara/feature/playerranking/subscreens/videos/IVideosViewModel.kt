/*
 * Exposes the videos screen's load state as a flow, plus a per-competition call that refills it.
 */
package com.bradara.feature.playerranking.subscreens.videos

import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.MutableStateFlow

interface IVideosViewModel {

    val state: MutableStateFlow<UIState<PlayerRankingVideosScreenState>>

    fun loadPlayerRankingVideos(competitionId: String)
}
