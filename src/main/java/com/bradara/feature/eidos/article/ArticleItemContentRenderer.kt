package com.bradara.feature.eidos.article

import androidx.compose.runtime.Composable

import com.bradara.feature.eidos.ui.data.ArticleItem

/**
 * Renders an article row at a fixed index, passing the captured [enabled] flag along.
 */
class ArticleItemContentRenderer(
    val navigationListener: ArticleNavigationListener,
    val viewModel: ArticleDetailScreenViewModel,
    val index: Int,
    val enabled: Boolean,
) {
    /**
     * Arguments are positional, so their order must match GenericArticleItem's parameters. Index
     * and enabled stay fixed for this instance.
     */
    @Composable
    operator fun invoke(
        item: ArticleItem,
        isSelected: Boolean,
        isHighlighted: Boolean,
    ) {
        GenericArticleItem(
            navigationListener,
            viewModel,
            index,
            item,
            enabled,
            isSelected,
            isHighlighted,
        )
    }
}
