/*
 * Lets the screen read the article state and ask for it to be loaded for a competition.
 */
package com.bradara.feature.playerranking.subscreens.howitworks

import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.MutableStateFlow

interface IHowItWorksViewModel {
    val state: MutableStateFlow<UIState<PlayerRankingHowItWorksScreenState>>

    fun loadHowItWorksArticle(competitionId: String)
}
