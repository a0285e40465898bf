package com.bradara.feature.inthezone.presentation

import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.data.VideoCardUiModel

import kotlinx.coroutines.flow.MutableStateFlow

interface IInTheZoneScreenViewModel {
    /**
     * Typed Any, so collectors must cast to the concrete screen state.
     */
    val state: MutableStateFlow<Any>
    fun onBackPressed()
    fun onTabSelected(index: Int)
    fun onArticleClick(article: ArticleCardUiModel)
    fun onVideoClick(video: VideoCardUiModel)
    fun onRetry()
    fun onRefresh()
    /**
     * Receives the whole selected label set each time, not just the change.
     */
    fun applyFilters(selectedLabels: Set<String>)
    fun isLoading(): Boolean
}
