/*
 * Wraps two post actions as invokable objects. One starts loading more posts on the view model's
 * dispatcher. The other opens the first article card in a comment container post.
 */
package com.bradara.feature.eidos.selritia

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaCommentContainerUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel
import kotlinx.coroutines.launch

/**
 * Handles loading more selritia posts.
 */
internal class SelritiaLoadMoreAction(
    private val viewModel: SelritiaScreenViewModel,
    private val activityContext: Context,
) {
    operator fun invoke() {
        // Runs on viewModel.dispatcher inside viewModelScope, so the load stops if that scope is
        // cancelled, and invoke returns immediately.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            loadMoreData(viewModel, activityContext)
        }
    }
}

/**
 * Opens the first article card found in a comment container post.
 */
internal class SelritiaCommentArticleAction(
    private val viewModel: SelritiaScreenViewModel,
    private val uiModel: SelritiaPostUiModel,
) {
    operator fun invoke() {
        // Only an ArticleCardUiModel is picked. If there is none, nothing opens, and sharing is
        // allowed only when that article has a shareUrl.
        val article = (uiModel as SelritiaCommentContainerUiModel).comment.content
            .firstOrNull { it is ArticleCardUiModel } as? ArticleCardUiModel
        if (article != null) {
            viewModel.openArticle(article.id, allowSharing = article.shareUrl != null)
        }
    }
}
