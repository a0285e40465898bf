/*
 * Composable callable that draws one article row at a fixed list index, forwarding the enabled,
 * current and highlighted flags given on each call to GenericArticleItem.
 */
package com.bradara.feature.eidos.article

import androidx.compose.runtime.Composable

import com.bradara.feature.eidos.ui.data.ArticleItem

class ArticleItemLazyContent(
    val navigationListener: ArticleNavigationListener,
    val viewModel: ArticleDetailScreenViewModel,
    val index: Int,
) {
    @Composable
    operator fun invoke(item: ArticleItem, enabled: Boolean, isCurrent: Boolean, isHighlighted: Boolean) {
        GenericArticleItem(
            navigationListener,
            viewModel,
            index,
            item,
            enabled,
            isCurrent,
            isHighlighted,
        )
    }
}
