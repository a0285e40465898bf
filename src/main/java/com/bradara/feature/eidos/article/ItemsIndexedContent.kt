/*
 * Renders one lazy-list row of an article. It takes the item at the row index and passes it to
 * GenericArticleItem, with headline and overline flags taken from the navigation params.
 * GenericArticleItem receives the class's own index field as its index, not the row index. The
 * last-row and next-item checks look in allItems.
 */
package com.bradara.feature.eidos.article

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem

class ItemsIndexedContent(
    private val items: List<ArticleItem>,
    private val params: ArticleDetailParams,
    private val navigationListener: ArticleNavigationListener,
    private val viewModel: ArticleDetailScreenViewModel,
    private val index: Int,
    private val allItems: List<ArticleItem>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        // When showHeader is off, a header media row renders nothing at all.
        if (!params.showHeader && item is HeaderMediaContentItem) return

        // The row index is used on allItems as well. getOrNull returns null as the next item for
        // the final row.
        val isLast = index == allItems.lastIndex
        val nextItem = allItems.getOrNull(index + 1)

        GenericArticleItem(
            navigationListener, viewModel, this.index, item, isSelected = false,
            isLast = isLast, hideHeadline = params.hideTitle,
            hideOverline = params.hideDate, nextItem = nextItem
        )
    }
}
