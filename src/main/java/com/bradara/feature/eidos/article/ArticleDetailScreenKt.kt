package com.bradara.feature.eidos.article

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.rememberNestedScrollConnection
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.articles.ArticlePhotoComponent
import com.bradara.android.core.component.ui.compose.articles.InfographicComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.header.GlobalHeaderComponent
import com.bradara.feature.common.components.paneka.error.PkAppErrorComponent
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbarComponent
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.components.ArticleAccordionComponent
import com.bradara.feature.eidos.ui.components.ArticleCTAButtonComponent
import com.bradara.feature.eidos.ui.components.ArticleHeaderComponent
import com.bradara.feature.eidos.ui.components.ArticleHeaderMediaContentComponent
import com.bradara.feature.eidos.ui.components.ArticleRelatedMatchComponent
import com.bradara.feature.eidos.ui.components.ArticleTableComponent
import com.bradara.feature.eidos.ui.components.ArticleTopTipComponent
import com.bradara.feature.eidos.ui.components.ArticleVideoPreviewComponent
import com.bradara.feature.eidos.ui.components.HtmlTextComponent
import com.bradara.feature.eidos.ui.components.components.PlayerComparisonComponent
import com.bradara.feature.eidos.ui.components.photogallery.GalleryCompositionComponent
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryData
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryPhotoItem
import com.bradara.feature.eidos.ui.components.photogallery.UiGallerySponsorData
import com.bradara.feature.eidos.ui.components.poll.PollCardComponent
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eidos.ui.data.AdItem
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.CTAButtonItem
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.feature.eidos.ui.data.HeaderItem
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem
import com.bradara.feature.eidos.ui.data.InfographicItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eidos.ui.data.PhotoPreviewItem
import com.bradara.feature.eidos.ui.data.PlayerComparisonItem
import com.bradara.feature.eidos.ui.data.PollItem
import com.bradara.feature.eidos.ui.data.RelatedMatchItem
import com.bradara.feature.eidos.ui.data.TableItem
import com.bradara.feature.eidos.ui.data.TopTipItem
import com.bradara.feature.eidos.ui.data.VideoPreviewItem
import kotlinx.coroutines.launch
import retrofit2.HttpException

@Composable
fun ArticleErrorScreen(
    params: ArticleDetailParams,
    onBackPressed: () -> Unit,
    toolbarActions: List<@Composable () -> Unit>,
    state: UIState.Error
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // In web view mode no toolbar is drawn, so the error view starts at the top.
        if (!params.isWebView) {
            GlobalToolbarComponent(
                type = ToolbarType.REGULAR_TOOLBAR,
                onBackClick = { onBackPressed() }
            )
        }
        Column(Modifier.fillMaxSize()) {
            // Toolbar actions are drawn above the error so they stay reachable when loading fails.
            toolbarActions.forEach { it() }

            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Screen-specific error resources take precedence over the generic status view. A
                // literal headerText wins over headerTextId. The offset is negated, so a
                // buttonOffset of 24 moves the component 24dp up.
                params.articleDetailsErrorResources?.let {
                    PkAppErrorComponent(
                        modifier = Modifier.offset(
                            y = (it.buttonOffset * -1).dp
                        ),
                        error = PkAppErrorData(
                            ComposeStringBuilder(
                                it.headerText ?: LocalContext.current.getString(
                                    it.headerTextId
                                )
                            ),
                            it.icon
                        )
                    )
                } ?: run {
                    ErrorStatusComponent(
                        remember(state.exception) {
                            state.exception.let {
                                if (it is HttpException) it.code() else null
                            }
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun LoadingScreen(
    params: ArticleDetailParams,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // In web view mode the loader is shown without a toolbar.
        if (!params.isWebView) {
            GlobalToolbarComponent(
                type = ToolbarType.REGULAR_TOOLBAR,
                onBackClick = { onBackPressed() }
            )
        }

        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }
    }
}

@Composable
internal fun ArticleScreenWithTheme(
    theme: Theme,
    listener: ArticleNavigationListener?,
    viewModel: ArticleDetailScreenViewModel,
    state: UIState.Success,
    onBackPressed: () -> Unit,
    params: ArticleDetailParams,
    clearFilter: @Composable () -> Unit,
    toolbarActions: List<@Composable () -> Unit>
) {

    UefaTheme(theme) {
        // Success here must carry ArticleDetailsDataModel; any other payload makes this cast
        // throw.
        val data = state.data as ArticleDetailsDataModel

        Content(
            listener,
            data.header,
            viewModel,
            data.activeScreen,
            data.items,
            viewModel.isNewUi,
            data.forYouMatchData,
            data.sponsorData,
            onBackPressed,
            params,
            clearFilter,
            toolbarActions,
            data.pollVariant
        )
    }
}

@Composable
fun ArticleDetailScreen(
    viewModel: ArticleDetailScreenViewModel = hiltViewModel(),
    params: ArticleDetailParams,
    onBackPressed: () -> Unit,
    clearFilter: @Composable () -> Unit = {},
    toolbarActions: List<@Composable () -> Unit> = emptyList(),
    listener: ArticleNavigationListener? = null
) {
    // Collection pauses while the lifecycle is below STARTED, so no state is pushed to a hidden
    // screen.
    val mainState = viewModel.viewState.collectAsStateWithLifecycle().value

    val theme = viewModel.provideTheme.collectAsStateWithLifecycle().value

    val context = LocalContext.current
    // Keyed on params, so the fetch runs once per distinct params value and not on every
    // recomposition.
    LaunchedEffect(params) {
        viewModel.processIntent(context, ArticleDetailScreenIntent.FetchArticleDetail(params))
    }
    // The outer theme covers the loading and error states too. The success path applies the same
    // theme again in ArticleScreenWithTheme.
    UefaTheme(theme) {
        // Any state that is neither Success nor Error, including the initial one, shows the
        // loader.
        when (mainState) {
            is UIState.Success -> ArticleScreenWithTheme(
                theme,
                listener,
                viewModel,
                mainState,
                onBackPressed,
                params,
                clearFilter,
                toolbarActions
            )

            is UIState.Error -> ArticleErrorScreen(params, onBackPressed, toolbarActions, mainState)

            else -> LoadingScreen(params, onBackPressed)
        }
    }
}

@Composable
private fun Content(
    eventListener: ArticleNavigationListener?,
    header: HeaderItem?,
    viewModel: ArticleDetailScreenViewModel,
    activeScreen: Int,
    items: List<ArticleItem>,
    isNewUi: Boolean,
    forYouMatchIds: List<String>,
    sponsorData: SponsorBarComponentData?,
    onBackPressed: () -> Unit,
    params: ArticleDetailParams,
    clearFilter: @Composable () -> Unit,
    toolbarActions: List<@Composable () -> Unit>,
    pollVariant: Int
) {
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxSize()
            .nestedScroll(connection = rememberNestedScrollConnection())
    ) {

        // In web view mode the header is omitted and only the content is drawn.
        if (!params.isWebView) {
            GlobalHeaderComponent(
                activeScreen = activeScreen,
                newsTagIconEnabled = true,
                toolbarActionData = if (params.showShareAction) {
                    header?.description?.takeIf { it.isNotEmpty() }
                        ?.let { listOf(ToolbarAction.Icon.Share) }.orEmpty()
                } else {
                    emptyList()
                },
                onBackClicked = onBackPressed,
                onMenuItemClicked = {
                    viewModel.onMenuItemClick(it, header, context)
                }
            )
        }
        // The sponsor bar is drawn only when sponsor data is present, between the header and the
        // list.
        sponsorData?.let {
            SponsorBarComponent(componentData = it)
        }
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        val statisticsLazyListState = rememberLazyListState()
        // Index of the first article item, shifted by one when a header is shown
        val firstContentIndex by remember(header, items.isEmpty()) {
            val hasHeader = params.isInitialComponentChangeEnabled && header != null
            val hasItems = items.isNotEmpty()
            derivedStateOf { if (hasHeader && hasItems) 1 else 0 }
        }
        // indexOfFirst gives -1 when the list has no poll; the scroll effect below checks for that
        // before using it.
        val pollIndex by remember(items) {
            derivedStateOf { items.indexOfFirst { it is PollItem } }
        }
        val lastItemIndex by remember(items) {
            derivedStateOf { items.lastIndex }
        }
        var scrollTarget by remember { mutableStateOf(0) }
        var isScrolling by remember { mutableStateOf(false) }
        var visibleItem: ArticleItem? by remember { mutableStateOf(null) }
        var isAtEnd by remember { mutableStateOf(false) }
        var scrollOffset by remember { mutableStateOf(0) }
        LazyColumn(
            state = listState
        ) {
            // This row is always emitted, so the toolbar actions sit at row 0 and scroll away with
            // the content.
            item {
                toolbarActions.forEach { it() }
            }
            // Without a listener no article rows are emitted at all, only the toolbar-action row
            // and the clearFilter row.
            if (eventListener != null) {
                if (header != null) {
                    item {
                        GenericArticleItem(
                            listener = eventListener,
                            model = viewModel,
                            pollVariant = pollVariant,
                            item = header,
                            clipInfographic = false,
                            isLastItemInList = items.isEmpty(),
                            isFirstItemInList = true
                        )
                    }
                }
                // An item is marked first only when no header row comes before it. nextItem is
                // null for the last item, and it lets a paragraph adjust its spacing to what
                // follows.
                itemsIndexed(items = items) { index, item ->
                    GenericArticleItem(
                        listener = eventListener,
                        model = viewModel,
                        pollVariant = pollVariant,
                        item = item,
                        clipInfographic = !params.isWebView,
                        isLastItemInList = index == items.lastIndex,
                        isFirstItemInList = index == 0 && header == null,
                        nextItem = items.getOrNull(index + 1)
                    )
                }
            }
            // clearFilter is always the final row, after all article items.
            item {
                clearFilter()
            }
        }

        // Keyed on the poll position only, so it runs on first composition and again only when the
        // poll moves. It does nothing outside the new UI or when there is no poll (index -1). With
        // the poll at item 3 and a header offset of 1 the target row is 4.
        LaunchedEffect(pollIndex) {
            if (isNewUi && pollIndex >= 0 && items.isNotEmpty()) {
                scrollTarget = pollIndex + firstContentIndex
                isAtEnd = false
                visibleItem = null
                isScrolling = false
                // Launched in the composable's scope rather than the effect's, so a restart of
                // this effect does not cancel an animation already under way.
                scope.launch { listState.animateScrollToItem(scrollTarget) }
            }
        }
        // Restarts whenever the list, the header offset or the UI mode changes, so the collector
        // never maps indices against a stale list. Subtracting firstContentIndex turns a row index
        // into an item index, e.g. row 0 with an offset of 1 gives -1, so getOrNull yields null
        // for rows above the first item. isAtEnd compares the raw row index with items.lastIndex,
        // which is -1 for an empty list, so an empty article always counts as at the end.
        LaunchedEffect(listState, items, firstContentIndex, isNewUi) {
            snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
                visibleItem = items.getOrNull(index - firstContentIndex)
                isAtEnd = index >= lastItemIndex
            }
        }
        LaunchedEffect(listState) {
            snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
                isScrolling = scrolling
                if (!scrolling) {
                    scrollOffset = listState.firstVisibleItemScrollOffset
                }
            }
        }
    }
}

@Composable
fun GenericArticleItem(
    listener: ArticleNavigationListener,
    model: ArticleDetailScreenViewModel,
    pollVariant: Int,
    item: ArticleItem,
    clipInfographic: Boolean,
    isLastItemInList: Boolean,
    hasContentButton: Boolean = false,
    isFirstItemInList: Boolean = false,
    isNewUi: Boolean = false,
    nextItem: ArticleItem? = null
) {
    val context = LocalContext.current
    when (item) {
        is HeaderItem ->
            ArticleHeaderComponent(
                item,
                isFirstItemInList,
                isNewUi
            )

        is HeaderMediaContentItem ->
            ArticleHeaderMediaContentComponent(
                header = item,
                onClickGallery = listener::onClickGallery,
                onClickVideo = listener::onClickVideo
            )

        is AdItem -> {
            AdBannerComponent(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
                adId = item.adId
            )
        }

        is VideoPreviewItem -> ArticleVideoPreviewComponent(
            data = item,
            hasContentButton = hasContentButton,
            onClickPreviewVideo = listener::onClickVideo,
            onLoginClick = model::onLoginClick
        )

        is PhotoPreviewItem -> ArticlePhotoComponent(
            el = item.el,
            alt = item.alt,
            credit = item.credit,
            contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
            hasContentButton = hasContentButton
        )
        is AccordionItem -> {
            // Starts collapsed. The saved state survives recreation and is reset when a different
            // item is shown.
            val expanded = rememberSaveable(item) { mutableStateOf(false) }
            ArticleAccordionComponent(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.s,
                    end = UefaTheme.sizes.spacing.s
                ),
                item = item,
                expandedState = expanded,
                content = { child ->
                    GenericArticleItem(listener, model, pollVariant, child, false, false, hasContentButton)
                }
            )
        }

        is TopTipItem ->
            ArticleTopTipComponent(
                Modifier
                    .padding(
                        bottom = UefaTheme.sizes.spacing.xl
                    ),
                item,
                { child ->
                    GenericArticleItem(listener, model, pollVariant, child, false, false)
                },
                onClickLink = listener::onClickLink
            )
        is InfographicItem -> {
            val sizes = UefaTheme.sizes
            // The padded, rounded modifier is built once for each clipInfographic value. Header
            // and nested infographics pass false and get no padding or clipping.
            val baseModifier = remember(clipInfographic) {
                if (clipInfographic) {
                    Modifier
                        .padding(horizontal = sizes.spacing.m)
                        .clip(
                            RoundedCornerShape(
                                sizes.roundCorners.m
                            )
                        )
                } else {
                    Modifier
                }
            }
            val width = item.width
            val height = item.height
            InfographicComponent(
                modifier = baseModifier.fillMaxSize(),
                hasContentButton = hasContentButton,
                infographicUrl = item.el,
                alt = item.alt,
                credit = item.credit,
                aspectRatio = if (width != null && height != null) width / height else AspectRatio.WIDE_SCREEN.value
            )
        }

        is CTAButtonItem ->
            ArticleCTAButtonComponent(
                Modifier
                    .padding(
                        horizontal = UefaTheme.sizes.spacing.xl,
                        vertical = UefaTheme.sizes.spacing.m
                    ),
                item.backgroundColor,
                item.title,
                onClickLink = listener::onClickLink
            )
        is ParagraphItem -> {
            HtmlTextComponent(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.xl,
                        end = UefaTheme.sizes.spacing.xl,
                        top = if (item.hasContentButton || nextItem is AccordionItem) UefaTheme.sizes.spacing.xl else 0.dp
                    )
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.TopStart),
                htmlText = item.el,
                onClickLink = listener::onClickLink,
                nextItem = nextItem
            )
        }
        is RelatedMatchItem ->
            ArticleRelatedMatchComponent(
                data = item,
                theme = model::getTheme,
                onRelatedMatchClick = model::onRelatedMatchClick
            )
        is PlayerComparisonItem -> {
            PlayerComparisonComponent(
                data = item.comparisonModel,
                onClickPlayer = listener::onClickPlayer
            )
            // The gap after a comparison is left out when it is the final item, so no trailing
            // space is added at the end of the list.
            if (!isLastItemInList) {
                Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.l))
            }
        }

        is GalleryItem ->
            GalleryCompositionComponent(
                modifier = Modifier
                    .padding(bottom = UefaTheme.sizes.spacing.xs),
                data = UiGalleryData(
                    item.photos.map { UiGalleryPhotoItem(it.imageUrl, it.caption, it.credit) },
                    item.sponsorData?.let { UiGallerySponsorData(it.name, it.logoUrl, it.link) }
                ),
                onImageClick = { listener.onClickGallery(context, it, item) }
            )

        is TableItem -> {
            ArticleTableComponent(data = item.table)
        }

        is PollItem -> Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            PollCardComponent(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                pollVariant,
                item.poll,
                model::onPollVote
            )
            // Every poll gets this trailing gap, whatever its position in the list.
            Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.xs))
        }
    }
}
