/*
 * Defines what the articles screen reads: a state flow plus the call that fills it.
 */
package com.bradara.feature.playerranking.subscreens.articles

import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.MutableStateFlow

interface IArticlesViewModel {
    val state: MutableStateFlow<UIState<*>>
    fun loadPlayerRankingArticles(competitionId: String)
}
