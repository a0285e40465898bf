/*
 * Builds the lazy list for one article screen as a function over LazyListScope, so an instance can
 * stand in for a list's content lambda. invoke adds items in a fixed order: an optional header,
 * the content blocks, a sticky anchor header, the paragraphs and then the footer. The sticky
 * header shares listState, expandedState and uiState with StickyAnchorHeader. The paragraph items
 * get the view model and the navigation listener so they can act on clicks.
 */
package com.bradara.feature.eidos.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.ui.data.HeaderItem

class ArticleDetailLazyListContent(
    private val params: ArticleDetailParams,
    private val headerItem: HeaderItem?,
    private val contentBlocks: List<@Composable () -> Unit>,
    private val tips: List<AnchorItem?>,
    private val paragraphs: List<ParagraphItem?>,
    private val listState: LazyListState,
    private val expandedState: MutableState<AnchorItem?>,
    private val viewModel: ArticleDetailScreenViewModel,
    private val uiState: State<ArticleDetailUIState?>,
    private val navigationListener: ArticleNavigationListener,
    private val contentOffset: Int,
    private val footerContent: @Composable () -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The header is added only when params.showHeader is true and headerItem is non-null, and
        // skipping it moves every later position up by one.
        if (params.showHeader) {
            headerItem?.let {
                scope.item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(GeneralBackgroundColor)
                            .padding(bottom = spacing16)
                    ) {
                        ArticleDetailHeaderItem(
                            heading = it.heading,
                            subTitle = it.subTitle,
                            imageUrl = it.imageUrl.getPico(),
                            onShotDrag = {},
                            onShotOnArticle = {},
                            onBack = {}
                        )
                    }
                }
            }
        }
        // Each block becomes its own item in list order, so an empty list adds nothing here.
        contentBlocks.forEach { block ->
            scope.item { block() }
        }
        // Only emptiness is checked, so a tips list holding just null entries still adds the
        // sticky header.
        if (tips.isNotEmpty()) {
            scope.stickyHeader {
                StickyAnchorHeader(
                    listState = listState,
                    scrollTarget = expandedState,
                    anchors = tips,
                    viewModel = viewModel,
                    activeIndexState = uiState
                )
            }
        }
        // Example: with a header, two blocks, non-empty tips and five paragraphs, the positions
        // are 0 header, 1 to 2 blocks, 3 sticky header, 4 to 8 paragraphs and 9 footer.
        val count = paragraphs.size
        scope.items(
            count = count,
            contentType = ContentItemsIndexedContentType(paragraphs),
            itemContent = ContentItemsIndexedItemContent(
                items = paragraphs,
                params = params,
                navigationListener = navigationListener,
                viewModel = viewModel,
                index = contentOffset,
                allItems = paragraphs
            )
        )
        // The footer is added last in every case, even when all other sections are empty.
        scope.item { footerContent() }
    }
}
