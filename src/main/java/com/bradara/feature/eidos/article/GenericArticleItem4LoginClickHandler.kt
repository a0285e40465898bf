/*
 * Starts the login-click handling for a video preview in viewModelScope, so the suspending call
 * outlives recomposition but is cancelled when the view model is cleared.
 */
package com.bradara.feature.eidos.article

import androidx.lifecycle.viewModelScope
import com.bradara.feature.eidos.ui.data.VideoPreviewItem
import kotlinx.coroutines.launch

class GenericArticleItem4LoginClickHandler(
    private val viewModel: ArticleDetailScreenViewModel
) : Function1<VideoPreviewItem, Unit> {
    override fun invoke(videoItem: VideoPreviewItem) {
        viewModel.viewModelScope.launch {
            ArticleDetailScreenViewModelOnLoginClick1(viewModel, videoItem)
        }
    }
}
