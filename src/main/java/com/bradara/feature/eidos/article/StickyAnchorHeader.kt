/*
 * Composable callable for a sticky list header that draws the anchor chips component with the
 * shared list state and scroll target, reading the active index from state on each composition.
 */
package com.bradara.feature.eidos.article

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.bradara.feature.eidos.ui.components.ArticleAnchorChipsComponent
import com.bradara.feature.eidos.ui.data.ArticleAnchor

/**
 * Sticky header content showing the article's anchor chips.
 */
class StickyAnchorHeader(
    val listState: LazyListState,
    val scrollTarget: MutableState<Int?>,
    val anchors: List<ArticleAnchor>,
    val viewModel: ArticleDetailScreenViewModel,
    val activeIndexState: State<Int?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(@Suppress("UNUSED_PARAMETER") index: Int) {
        // Keyed on viewModel, remember keeps one onClickAnchor reference across recompositions
        // until the view model changes.
        ArticleAnchorChipsComponent(
            listState = listState,
            scrollTarget = scrollTarget,
            anchorChips = anchors,
            activeIndex = activeIndexState.readIntValue(),
            onClickAnchor = remember(viewModel) { viewModel::onClickAnchor },
        )
    }
}
