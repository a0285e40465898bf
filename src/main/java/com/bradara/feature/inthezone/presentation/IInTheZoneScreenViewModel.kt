package com.bradara.feature.inthezone.presentation

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.data.VideoCardUiModel

import kotlinx.coroutines.flow.StateFlow

interface IInTheZoneScreenViewModel {
    val state: StateFlow<UIState<InTheZoneScreenState>>
    fun onBackPressed()
    fun onFirstVisibleItemIndexChanged(index: Int)
    fun onArticleClick(model: ArticleCardUiModel)
    fun onVideoClick(model: VideoCardUiModel)
    fun onScreenDisposed()
    fun onRefresh()
    /**
     * Receives the whole set of visible list indexes each time, not just the change.
     */
    fun onVisibleItemsIndexesChange(indexes: Set<Int>)
    fun isLoading(): Boolean
}
