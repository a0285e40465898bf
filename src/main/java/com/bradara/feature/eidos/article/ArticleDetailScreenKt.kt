/*
 * Renders an article detail screen in Compose. ArticleDetailScreen collects the view model's UI
 * state and theme, starts the article load once per params value, and switches between loading,
 * error and success layouts. On success, Content builds a lazy list of toolbar actions, an
 * optional header, pinned anchor chips and the article items, each drawn by GenericArticleItem,
 * which maps each ArticleItem subtype to its component and sends clicks to the navigation listener
 * or the view model. Several effects keep the list's scroll position and the highlighted anchor
 * chip in step, and report the active chip back through setAnchorActive. voteOnPoll and
 * shareArticle are the helpers that poll cards and the header's share action call.
 */
package com.bradara.feature.eidos.article

import android.content.Context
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
import androidx.compose.runtime.rememberUpdatedState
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
import com.bradara.android.core.component.ui.compose.articles.ArticlePhoto
import com.bradara.android.core.component.ui.compose.articles.InfographicComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.components.header.GlobalHeader
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.eidos.ui.components.ArticleAccordionComponent
import com.bradara.feature.eidos.ui.components.ArticleAnchorChipsComponent
import com.bradara.feature.eidos.ui.components.ArticleCTAButtonComponent
import com.bradara.feature.eidos.ui.components.ArticleHeader
import com.bradara.feature.eidos.ui.components.ArticleHeaderMediaContent
import com.bradara.feature.eidos.ui.components.ArticleRelatedMatch
import com.bradara.feature.eidos.ui.components.ArticleTable
import com.bradara.feature.eidos.ui.components.ArticleTopTip
import com.bradara.feature.eidos.ui.components.ArticleVideoPreview
import com.bradara.feature.eidos.ui.components.HtmlText
import com.bradara.feature.eidos.ui.components.components.PlayerComparison
import com.bradara.feature.eidos.ui.components.photogallery.GalleryCompositionComponent
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryData
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryPhotoItem
import com.bradara.feature.eidos.ui.components.photogallery.UiGallerySponsorData
import com.bradara.feature.eidos.ui.components.poll.PollCardComponent
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eidos.ui.data.AdItem
import com.bradara.feature.eidos.ui.data.ArticleAnchor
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
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Error layout: an optional toolbar whose tap calls onBackPressed, then the caller's toolbar
 * action composables, then an error view centred in the space left.
 */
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
        // With hideToolbar no toolbar is drawn, so the error view starts at the top.
        if (!params.hideToolbar) {
            GlobalToolbar(
                type = ToolbarType.REGULAR_TOOLBAR,
                onActionTap = { onBackPressed() }
            )
        }
        Column(Modifier.fillMaxSize()) {
            // The toolbar actions are drawn even when hideToolbar removes the toolbar itself.
            toolbarActions.forEach { it() }

            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Screen-specific error resources take precedence over the generic status view. A
                // literal errorMessageString wins over errorMessageResId. The offset is negated, so
                // an errorOffsetAsDp of 24 moves the component 24dp up.
                params.errorResIds?.let {
                    PkAppError(
                        modifier = Modifier.offset(
                            y = (it.errorOffsetAsDp * -1).dp
                        ),
                        data = PkAppErrorData(
                            ComposeStringBuilder(
                                it.errorMessageString ?: LocalContext.current.getString(
                                    it.errorMessageResId
                                )
                            ),
                            it.errorImageResId
                        )
                    )
                } ?: run {
                    // The HTTP status code is passed on only when the failure is an HttpException;
                    // any other exception gives null. The code is remembered per exception
                    // instance, so it is worked out once per error.
                    ErrorStatusComponent(
                        remember(state.e) {
                            state.e.let {
                                if (it is HttpException) it.code() else null
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Layout for any state that is neither Success nor Error: an optional toolbar and a white spinner
 * centred in the rest of the screen.
 */
@Composable
fun LoadingScreen(
    params: ArticleDetailParams,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // With hideToolbar the loader is shown without a toolbar.
        if (!params.hideToolbar) {
            GlobalToolbar(
                type = ToolbarType.REGULAR_TOOLBAR,
                onActionTap = { onBackPressed() }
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

/**
 * Unpacks the success state and hands its fields to Content inside the given theme; the poll
 * background resource id is passed on as the poll variant.
 */
@Composable
internal fun ArticleScreenWithTheme(
    theme: Theme,
    listener: ArticleNavigationListener?,
    viewModel: ArticleDetailScreenViewModel,
    state: UIState.Success<ArticleDetailUIState>,
    onBackPressed: () -> Unit,
    params: ArticleDetailParams,
    clearFilter: @Composable () -> Unit,
    toolbarActions: List<@Composable () -> Unit>
) {

    provideTheme(theme) {
        val data = state.data

        Content(
            listener,
            data.articleHeader,
            viewModel,
            data.eidosArticleHeaderImageRes,
            data.articleData,
            data.scrollToActive,
            data.anchorChips,
            data.sponsorBarData,
            onBackPressed,
            params,
            clearFilter,
            toolbarActions,
            data.pollBackgroundResId
        )
    }
}

/**
 * Defaults: the view model comes from Hilt, clearFilter and the toolbar actions draw nothing, and
 * a null listener falls back to the view model's own navigationListener.
 */
@Composable
fun ArticleDetailScreen(
    viewModel: ArticleDetailScreenViewModel = hiltViewModel(),
    params: ArticleDetailParams,
    onBackPressed: () -> Unit,
    clearFilter: @Composable () -> Unit = {},
    toolbarActions: List<@Composable () -> Unit> = emptyList(),
    listener: ArticleNavigationListener? = null
) {
    // The state and theme are collected separately with lifecycle awareness, so the loading and
    // error layouts use the theme as well and any change to either one recomposes the branch
    // below.
    val mainState = viewModel.uiState.collectAsStateWithLifecycle().value

    val theme = viewModel.themeState.collectAsStateWithLifecycle().value

    val context = LocalContext.current
    // Keyed on params, so the fetch runs once per distinct params value and not on every
    // recomposition. The forced theme identifiers come with the same params.
    LaunchedEffect(params) {
        viewModel.loadArticleData(context, params, params.forceThemeIdentifier)
    }
    provideTheme(theme) {
        // A listener passed by the caller takes precedence over viewModel.navigationListener. The
        // else branch covers every UIState that is neither Success nor Error.
        when (mainState) {
            is UIState.Success -> ArticleScreenWithTheme(
                theme,
                listener ?: viewModel.navigationListener,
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

/**
 * Draws the themed article: an optional global header, an optional sponsor bar, then a LazyColumn
 * whose rows are the toolbar actions, the header, the pinned chips, the items and finally
 * clearFilter. The effects after the list connect the list's scroll position to the chips.
 */
@Composable
private fun Content(
    eventListener: ArticleNavigationListener?,
    header: HeaderItem?,
    viewModel: ArticleDetailScreenViewModel,
    headerImageResId: Int,
    items: List<ArticleItem>,
    scrollToActive: Boolean,
    anchors: List<ArticleAnchor>,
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

        // With hideToolbar the header is omitted and only the content is drawn.
        if (!params.hideToolbar) {
            // onActionClicked reacts only to the share icon; any other action is ignored.
            GlobalHeader(
                backgroundImageResId = headerImageResId,
                showBackButton = true,
                actions = if (params.showSharingIcon) {
                    // The share icon appears only when the header has a non-empty web link; a null
                    // header or an empty link gives an empty action list.
                    header?.webReference?.takeIf { it.isNotEmpty() }
                        ?.let { listOf(ToolbarAction.Icon.Share) }.orEmpty()
                } else {
                    emptyList()
                },
                onBack = onBackPressed,
                onActionClicked = {
                    if (it == ToolbarAction.Icon.Share) shareArticle(context, header)
                }
            )
        }
        // The sponsor bar sits outside the LazyColumn, between the header and the list.
        sponsorData?.let {
            SponsorBarComponent(componentData = it)
        }
        // Scope tied to this composable and not to any single effect; the anchor scroll animation
        // is launched in it.
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        val statisticsLazyListState = rememberLazyListState()
        // Row of the first article item: after the toolbar-action row, the header and the chips
        val firstContentIndex by remember(header, anchors.isEmpty()) {
            // Example: with the header shown and anchors present the count is 1 + 1 + 1 = 3, so
            // items[0] is row 3; with neither it is row 1. The remember keys are header and
            // whether anchors is empty.
            val hasHeader = params.showHeader && header != null
            derivedStateOf { 1 + (if (hasHeader) 1 else 0) + (if (anchors.isEmpty()) 0 else 1) }
        }
        // The active anchor's item (the one opened from params.anchorToOpen); -1 when the article
        // has no anchor. The scroll effect below checks for that before using it.
        val anchorIndex by remember(anchors) {
            derivedStateOf { anchors.firstOrNull { it.isActive }?.anchoredItemIndex ?: -1 }
        }
        // It is -1 for an empty article. It is compared with the first visible row to set isAtEnd.
        val lastItemIndex by remember(items) {
            derivedStateOf { items.lastIndex }
        }
        // Row the anchor animation heads for; it is set just before the scroll is launched.
        var scrollTarget by remember { mutableStateOf(0) }
        var isScrolling by remember { mutableStateOf(false) }
        var visibleItem: ArticleItem? by remember { mutableStateOf(null) }
        var isAtEnd by remember { mutableStateOf(false) }
        var scrollOffset by remember { mutableStateOf(0) }
        val chipsListState = rememberLazyListState()
        // Height of the pinned chips, handed to the chips component as a mutable state. The scroll
        // reads its value at launch time and uses it as a negative offset.
        val chipsHeight = remember { mutableStateOf(0) }
        // Position of the active chip within anchors, or -1 when none is active. anchorIndex, by
        // contrast, is the item that chip points to: anchors [A→item 2, B→item 7, B active] give
        // activeAnchor 1 and anchorIndex 7.
        val activeAnchor = anchors.indexOfFirst { it.isActive }
        // Coroutines launched below read currentAnchor.value, so they see the latest active chip
        // after recompositions without being restarted.
        val currentAnchor = rememberUpdatedState(activeAnchor)
        // The highlight stands still while a chip's scroll runs; once the end is reached the last
        // chip stays until the list moves back; a chip's scroll lets only its own chip through.
        val anchorScrolling = remember { mutableStateOf(false) }
        // Set once the finder reports the end of the list. While it is true, the collector below
        // no longer filters by anchorTarget.
        val pastEnd = remember { mutableStateOf(false) }
        // Position of the chip that the current chip scroll heads for; it stays null until the
        // first such scroll starts.
        val anchorTarget = remember { mutableStateOf<Int?>(null) }
        // Handed only to scrollSettledFlow; nothing else in this composable reads it.
        val lastSettledIndex = remember { mutableStateOf(0) }
        LazyColumn(
            state = listState
        ) {
            // Row 0 always holds the toolbar actions, even when the list is empty. That is the
            // leading 1 in firstContentIndex.
            item {
                toolbarActions.forEach { it() }
            }
            // Without a listener, only the toolbar-action row and the clearFilter row are drawn,
            // because the header, chips and items all route their clicks through it.
            if (eventListener != null) {
                if (params.showHeader && header != null) {
                    // The header counts as the last item only when the article has no items.
                    item {
                        GenericArticleItem(
                            listener = eventListener,
                            model = viewModel,
                            pollVariant = pollVariant,
                            item = header,
                            clipInfographic = false,
                            isLastItemInList = items.isEmpty(),
                            hideTitle = params.hideTitle,
                            hideDate = params.hideDate
                        )
                    }
                }
                // The chips stay pinned at the top while the article scrolls under them.
                if (anchors.isNotEmpty()) {
                    stickyHeader {
                        // A tapped chip is set active with true, the request that reaches the
                        // scroll effect below as scrollToActive.
                        ArticleAnchorChipsComponent(chipsListState, chipsHeight, anchors, activeAnchor) {
                            viewModel.setAnchorActive(it, true)
                        }
                    }
                }
                // The header media is left out with the header. nextItem is null for the last item,
                // and it lets a paragraph adjust its spacing to what follows.
                itemsIndexed(items = items) { index, item ->
                    if (!params.showHeader && item is HeaderMediaContentItem) return@itemsIndexed
                    // The early return above still leaves an empty row, so every item sits at row
                    // firstContentIndex + its index. Infographics are clipped only when the
                    // toolbar is shown.
                    GenericArticleItem(
                        listener = eventListener,
                        model = viewModel,
                        pollVariant = pollVariant,
                        item = item,
                        clipInfographic = !params.hideToolbar,
                        isLastItemInList = index == items.lastIndex,
                        hideTitle = params.hideTitle,
                        hideDate = params.hideDate,
                        nextItem = items.getOrNull(index + 1)
                    )
                }
            }
            // The clearFilter row always comes last, after every article item.
            item {
                clearFilter()
            }
        }

        // Runs when the active anchor moves or a scroll to it is asked for (scrollToActive: the
        // anchor opened with the article, or a tapped chip), and not when there is no anchor
        // (index -1). With the anchor at item 3 and the first item at row 2 the target row is 5;
        // it stops below the pinned chips.
        LaunchedEffect(anchorIndex, scrollToActive) {
            // No scroll happens without a request, without an active anchor or with an empty
            // article.
            if (scrollToActive && anchorIndex >= 0 && items.isNotEmpty()) {
                scrollTarget = anchorIndex + firstContentIndex
                isAtEnd = false
                visibleItem = null
                isScrolling = false
                // The flags are reset before launching: pastEnd is cleared so the target filter in
                // the highlight collector applies again, and anchorTarget is set so only the chip
                // being scrolled to can be highlighted on the way.
                pastEnd.value = false
                anchorTarget.value = activeAnchor
                // It is set before the launch so the finder holds the highlight from the first
                // frame of the animation.
                anchorScrolling.value = true
                // Launched in the composable's scope rather than the effect's, so a restart of
                // this effect does not cancel an animation already under way. Once it has run the
                // anchor stays active with no scroll asked for.
                scope.launch {
                    listState.animateScrollToItem(scrollTarget, -chipsHeight.value)
                    // currentAnchor is read after the 250 ms pause, so the anchor marked active is
                    // the one current at that moment.
                    delay(250)
                    viewModel.setAnchorActive(currentAnchor.value, false)
                }.invokeOnCompletion { anchorScrolling.value = false }
            }
        }
        // The highlight follows the scroll: the anchor whose item stands at or above the middle of
        // the list, the last one at the end.
        LaunchedEffect(items, firstContentIndex) {
            // Maps an item index to its chip position, so a visible item can be turned into a
            // chip. Example: anchors on items 2 and 7 give {2→0, 7→1}. If two anchors point at the
            // same item, associate keeps the later position.
            val anchorOfItem = anchors.withIndex().associate { it.value.anchoredItemIndex to it.index }
            // The finder is passed as snapshotFlow's block, so it is re-run whenever the state it
            // reads changes, and distinctUntilChanged drops repeated results. The effect restarts
            // only on items or firstContentIndex, so the anchors and the map it uses are the ones
            // current at that start.
            snapshotFlow(ArticleAnchorFinder(listState, anchors, anchorScrolling, false, pastEnd, scope,
                mutableStateOf(firstContentIndex), mutableStateOf(anchorOfItem))).distinctUntilChanged().collect {
                // A result that is not a Pair, of anchor index and end flag, is skipped.
                val (index, atEnd) = it as? Pair<*, *> ?: return@collect
                // This collector only ever sets pastEnd; the scroll effect above clears it.
                if (atEnd == true) pastEnd.value = true
                // While a chip scroll has a target and the end has not been reached, every other
                // index is dropped. Example: scrolling from chip 0 to chip 3 reports 1 and 2,
                // which are skipped, so the chips passed on the way do not flash.
                if (!pastEnd.value && anchorTarget.value != null && index != anchorTarget.value) return@collect
                // A non-Int index, or the chip that is already active, causes no call. Passing
                // false marks the chip active without asking for a scroll.
                if (index is Int && index != currentAnchor.value) viewModel.setAnchorActive(index, false)
            }
        }
        LaunchedEffect(listState) {
            // listState comes from rememberLazyListState and stays the same instance, so this runs
            // once for the composable's lifetime.
            scrollSettledFlow(listState, anchorScrolling, anchorTarget, pastEnd, lastSettledIndex)
        }
        LaunchedEffect(listState, items, firstContentIndex, scrollToActive) {
            // The first visible row is mapped back to an item by subtracting firstContentIndex.
            // Row 4 with firstContentIndex 3 gives items[1], and rows before the content give a
            // negative index and null. isAtEnd compares the row itself with lastItemIndex.
            snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
                visibleItem = items.getOrNull(index - firstContentIndex)
                isAtEnd = index >= lastItemIndex
            }
        }
        LaunchedEffect(listState) {
            // The first item's scroll offset is recorded only when a scroll stops, not on every
            // frame.
            snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
                isScrolling = scrolling
                if (!scrolling) {
                    scrollOffset = listState.firstVisibleItemScrollOffset
                }
            }
        }
    }
}

/**
 * Draws one article item according to its concrete type. Accordion and top-tip children are drawn
 * by calling this function again with clipInfographic and isLastItemInList set to false.
 */
@Composable
fun GenericArticleItem(
    listener: ArticleNavigationListener,
    model: ArticleDetailScreenViewModel,
    pollVariant: Int,
    item: ArticleItem,
    clipInfographic: Boolean,
    isLastItemInList: Boolean,
    hasContentButton: Boolean = false,
    hideTitle: Boolean = false,
    hideDate: Boolean = false,
    nextItem: ArticleItem? = null
) {
    val context = LocalContext.current
    when (item) {
        is HeaderItem ->
            ArticleHeader(
                item,
                hideTitle,
                hideDate
            )

        is HeaderMediaContentItem ->
            ArticleHeaderMediaContent(
                item = item,
                onClickGallery = listener::onClickGallery,
                onClickVideo = listener::onClickVideo
            )

        is AdItem -> {
            // The banner takes its content from the item's adViewModel and gets medium vertical
            // spacing.
            AdBannerComponent(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
                item = item.adViewModel
            )
        }

        // A video that the opener does not play yet asks for login first.
        is VideoPreviewItem -> ArticleVideoPreview(
            item = item,
            isAgeRestricted = !item.videoIsUnlocked,
            onLoginClick = model::onLoginClick,
            onClick = listener::onClickVideo
        )

        is PhotoPreviewItem -> ArticlePhoto(
            url = item.content,
            footer = item.footer,
            source = item.source,
            contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
            showDivider = hasContentButton
        )
        is AccordionItem -> {
            // Expansion is saved across recreation and keyed on the item, so a different item
            // starts collapsed. Children that are not ArticleItems are filtered out, and the rest
            // inherit hasContentButton.
            val expanded = rememberSaveable(item) { mutableStateOf(false) }
            ArticleAccordionComponent(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.s,
                    end = UefaTheme.sizes.spacing.s
                ),
                item = item,
                state = expanded,
                genericItem = {
                    item.content.filterIsInstance<ArticleItem>().forEach { child ->
                        GenericArticleItem(listener, model, pollVariant, child, false, false, hasContentButton)
                    }
                }
            )
        }

        is TopTipItem ->
            ArticleTopTip(
                Modifier
                    .padding(
                        bottom = UefaTheme.sizes.spacing.xl
                    ),
                item,
                { child, _, _, _ ->
                    GenericArticleItem(listener, model, pollVariant, child, false, false)
                },
                onClickLink = listener::onClickLink
            )
        is InfographicItem -> {
            // The sizes are read before remember and captured there, so the modifier is rebuilt
            // only when clipInfographic changes, not when the theme's sizes do.
            val sizes = UefaTheme.sizes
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
            // Width and height are copied into locals so the null checks below can smart-cast
            // them. The ratio is width divided by height; if either one is null,
            // AspectRatio.WIDE_SCREEN.value is used.
            val width = item.width
            val height = item.height
            InfographicComponent(
                modifier = baseModifier.fillMaxSize(),
                showDivider = hasContentButton,
                url = item.content,
                footer = item.caption,
                source = item.credits,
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
                text = item.caption,
                url = item.content,
                onClickLink = listener::onClickLink
            )
        is ParagraphItem -> {
            // The top padding is extra-large only inside a content-button context or right before
            // an accordion, and zero otherwise. A link whose url is null is ignored.
            HtmlText(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.xl,
                        end = UefaTheme.sizes.spacing.xl,
                        top = if (hasContentButton || nextItem is AccordionItem) UefaTheme.sizes.spacing.xl else 0.dp
                    )
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.TopStart),
                htmlText = item.content,
                // A link in the text has no type of its own.
                onClickLink = { linkContext, url, _ -> url?.let { listener.onClickLink(linkContext, it, null) } },
                article = nextItem
            )
        }
        is RelatedMatchItem ->
            ArticleRelatedMatch(
                relatedMacthItem = item,
                getTheme = { competitionId, seasonYear, phase ->
                    model.themeProvider.getThemeForCompetitionAndPhase(competitionId, seasonYear, phase)
                },
                onMatchClick = { relatedMatch ->
                    val generalInfo = relatedMatch.matchItem.matchUnitData.generalInfo
                    // The match opens with the bottom navigation; its phase goes as its name.
                    model.matchDetailOpener.openMatchDetail(
                        MatchDetailOpenerData(
                            matchId = relatedMatch.matchItem.matchUnitData.matchId,
                            competitionId = generalInfo.matchCompetitionId,
                            seasonYear = generalInfo.seasonYear,
                            hasBottomNavigation = true,
                            phase = generalInfo.phase.toString()
                        )
                    )
                }
            )
        is PlayerComparisonItem -> {
            PlayerComparison(
                model = item.playerStatisticComparisonModel,
                onPlayerClick = listener::onClickPlayer
            )
            // The spacer separates a comparison from whatever follows, so the last item in the
            // list gets none.
            if (!isLastItemInList) {
                Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.l))
            }
        }

        is GalleryItem ->
            GalleryCompositionComponent(
                modifier = Modifier
                    .padding(bottom = UefaTheme.sizes.spacing.xs),
                data = UiGalleryData(
                    ArrayList(item.data.filterIsInstance<GalleryPhotoItem>().map { UiGalleryPhotoItem(it.photoId, it.url, it.text) }),
                    item.sponsorData?.let { UiGallerySponsorData(it.code, it.displayText, it.logoUrl) }
                ),
                onImageClick = { listener.onClickGallery(context, it, item) }
            )

        is TableItem -> {
            ArticleTable(styledHtml = item.styledHtml)
        }

        is PollItem -> Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Votes go through voteOnPoll, which finds the matching poll in the article by its
            // poll id.
            PollCardComponent(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                pollVariant,
                item.pollDetail,
                { pollId, nodeId, answerId -> model.voteOnPoll(pollId, nodeId, answerId) }
            )
            Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.xs))
        }
    }
}

/**
 * A vote goes to the poll card with that poll id in the shown article; a vote while the article is
 * not shown, or for a poll it does not hold, is dropped.
 */
internal fun ArticleDetailScreenViewModel.voteOnPoll(pollId: String, nodeId: String, answerId: String) {
    // In any state other than Success the vote is dropped.
    val state = uiState.value as? UIState.Success<ArticleDetailUIState> ?: return
    // If two polls share an id, only the first one gets the vote.
    val index = state.data.articleData.indexOfFirst { it is PollItem && it.pollDetail.pollId == pollId }
    if (index < 0) return
    // The poll's position in articleData and the item itself are passed on with the vote. The cast
    // holds because the index was found by an is PollItem test.
    onPollVote(pollId, nodeId, answerId, index, state.data.articleData[index] as PollItem)
}

/**
 * Shares the article's headline and web link through the system share sheet; an article without a
 * link shares nothing.
 */
private fun shareArticle(context: Context, header: HeaderItem?) {
    // Nothing is shared when the header is null or the link is null or empty.
    val shareUrl = header?.webReference
    if (header != null && !shareUrl.isNullOrEmpty()) {
        // The text is the headline and the link separated by one space, formatted with the app's
        // language locale. A headline H and a link L give "H L".
        val text = String.format(LanguageHelper.locale, "%s %s", header.content, shareUrl)
        context.startActivity(
            ShareHelper.createShareIntent(text, context.getString(R.string.core_lib_share_app_chooser), "")
        )
    }
}
