/*
 * Builds the clip viewer screen in Compose. ClipTabsScreen gets a view model through a component,
 * collects its UI state and picks one or two pager pages. It wraps ClipScreen in a
 * FollowableLayout whose second slot shows the current category's screen. ClipPagerContent lays a
 * HorizontalPager of ClipTabPage under a gradient overlay. The overlay holds either the progress
 * bar, or the tab row or feed header plus the search button. ClipTabRow builds its tabs from
 * TabStrip, which shortens titles with truncateMiddle and reports their measured widths back to
 * drawTabIndicator. The pager state, the top-bar fade value, the swipe state and the progress
 * bar's expanded flag are shared across these functions.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.followablecategory.FollowableCategoryScreen
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListNavigator
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.clip.utils.onTabSelected
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.clip.ShowContent
import com.torsano.cliprefactoring.presentation.clip.components.LayoutBoundsListener
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.compose.embedded.StorytellerFollowableCategoryCustomScreen
import com.torsano.ui.di.compose.rememberComponent
import com.torsano.ui.list.StorytellerDelegate
import com.torsano.ui.pager.BottomSheetHost
import com.torsano.ui.pager.progress.ClipProgressBar
import com.torsano.ui.search.SearchInput
import com.torsano.ui.util.ToggleButtonState
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.followablelayout.FollowableLayout
import com.torsano.ui.util.followablelayout.FollowableState
import com.torsano.ui.util.followablelayout.FollowableLayoutStatus
import com.torsano.ui.util.followablelayout.OffsetFromStateLambda
import com.torsano.ui.util.followablelayout.SwipeReactionType
import kotlinx.coroutines.launch

/**
 * Minimum number of characters a tab title keeps. It is also the length up to which truncateMiddle
 * returns the title untouched.
 */
private const val ALWAYS_VISIBLE_TOP_BAR_CATEGORY_TITLE_MIDDLE_SYMBOLS_COUNT: Int = 8
/**
 * TabStrip renders titles at this size in sp, and truncateMiddle estimates character width from
 * the same value, so both stay in step if it changes.
 */
private const val ALWAYS_VISIBLE_TOP_BAR_CATEGORY_TITLE_FONT_SIZE: Int = 16

/** Middle-ellipsis: оставляем голову и хвост, между ними многоточие. */
private const val ELLIPSIS_MARKER = "\u2026"

/**
 * Shortens a title to the number of characters estimated to fit the tab's width, keeping the head
 * and a five-character tail around the marker. Example at density 2 and font scale 1: 16sp is
 * 32px, so one character is about 19.2px. A 120dp tab is 240px, giving 12 characters minus 1, so
 * 11. A 20-character title becomes 5 head characters, the marker and 5 tail characters, 11 in all.
 */
fun truncateMiddle(
    text: String,
    proportionInputTextDensity: Density,
    topCategoryTabSize: Dp
): String {
    // Starts at the minimum and is only ever raised, never lowered, by the width estimate.
    var symbolCount = ALWAYS_VISIBLE_TOP_BAR_CATEGORY_TITLE_MIDDLE_SYMBOLS_COUNT
    if (text.length > ALWAYS_VISIBLE_TOP_BAR_CATEGORY_TITLE_MIDDLE_SYMBOLS_COUNT) {
        // Допустимое кол-во символов считаем от доступной ширины вкладки
        with(proportionInputTextDensity) {
            // Средняя ширина символа - 0.6 от размера шрифта
            val symbolWidth = ALWAYS_VISIBLE_TOP_BAR_CATEGORY_TITLE_FONT_SIZE.sp.toPx() * 0.6f
            // The extra minus one leaves one character of slack beyond what the estimate says
            // fits.
            val maxSymbols = (topCategoryTabSize.toPx() / symbolWidth).toInt() - 1
            // In narrow tabs the estimate can fall below 8, and the minimum then stands. An
            // 8-character budget yields 2 head characters, the marker and 5 tail characters.
            if (maxSymbols >= ALWAYS_VISIBLE_TOP_BAR_CATEGORY_TITLE_MIDDLE_SYMBOLS_COUNT) {
                symbolCount = maxSymbols
            }

            // A title longer than 8 characters that still fits the width-based budget falls
            // through and is returned unchanged.
            if (text.length > symbolCount) {
                // Removing six makes room for the one-character marker and the five-character
                // tail. The result therefore has exactly symbolCount characters, and head and tail
                // never overlap because the text is longer than that.
                symbolCount -= 6
                return text.take(symbolCount) + ELLIPSIS_MARKER + text.takeLast(5)
            }
        }
    }
    // Reached when the title has 8 characters or fewer, or fits the estimated budget.
    return text
}

/**
 * Draws the 28dp underline for the selected tab and slides it when the page changes. Title widths
 * arrive from TabStrip through ClipTabRow, and a width of 0dp means the title has not been
 * measured yet, so the bar is centred in the tab instead.
 */
@Composable
fun drawTabIndicator(
    indicatorColor: Color,
    forYouTitleWidth: Dp,
    followingTitleWidth: Dp,
    tabPositions: List<TabPosition>,
    pagerState: PagerState
) {
    val indicatorWidth = 28.dp
    val offsetFromEdge = 16.dp

    // Only the first two tab positions are indexed, matching the two tabs ClipTabRow builds. Any
    // other page leaves the bar at the left edge.
    val indicatorOffset = when (pagerState.currentPage) {
        0 -> {
            // Page 0's title is end-aligned in its tab. With left 0, width 150dp and a 60dp title,
            // the offset is 150 - 30 - 14 - 16 = 90dp for the bar's left edge.
            if (forYouTitleWidth != 0.dp) {
                // Заголовок прижат к правому краю вкладки
                tabPositions[0].left + tabPositions[0].width - forYouTitleWidth / 2 - indicatorWidth / 2 - offsetFromEdge
            } else {
                tabPositions[0].left + tabPositions[0].width / 2 - indicatorWidth / 2
            }
        }
        1 -> {
            // Page 1's title is start-aligned. With left 150dp and a 60dp title, the offset is 150
            // + 30 - 14 + 16 = 182dp.
            if (followingTitleWidth != 0.dp) {
                // Заголовок прижат к левому краю вкладки
                tabPositions[1].left + followingTitleWidth / 2 - indicatorWidth / 2 + offsetFromEdge
            } else {
                tabPositions[1].left + tabPositions[1].width / 2 - indicatorWidth / 2
            }
        }
        else -> 0.dp
    }

    // A new target restarts a 250ms linear slide from the current animated value.
    val animatedOffset by animateDpAsState(
        targetValue = indicatorOffset,
        animationSpec = tween(
            durationMillis = 250,
            easing = LinearEasing
        )
    )

    // The offset is read inside the offset lambda, so animation frames only move the box rather
    // than recomposing it. Because padding comes before height, the 2dp bar sits 6dp above the
    // row's bottom edge.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset { IntOffset(animatedOffset.roundToPx(), 0) }
            .width(indicatorWidth)
            .padding(bottom = 6.dp)
            .height(2.dp)
            .background(indicatorColor, RoundedCornerShape(4.dp))
    )
}

/**
 * Hosts the pager of clip pages and the overlay above it. The progress bar's expanded flag
 * switches the whole screen between two modes. While expanded, back and taps collapse the bar and
 * user swiping is blocked. Otherwise the header and search button show and fade with the pages'
 * hide progress.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClipPagerContent(
    pagerState: PagerState,
    uiState: ClipUiState,
    startClipId: String,
    clipKey: ClipKey,
    searchInput: SearchInput?,
    preloadedFeed: Boolean,
    state: StorytellerEmbeddedClipsState?,
    showHeader: Boolean,
    singleFeed: Boolean,
    showOverlay: Boolean,
    openedReason: OpenedReason,
    followCategoryStatus: FollowCategoryStatusModel,
    clipScreenState: ClipScreenState,
    clipEventHolder: ClipEventHolder,
    onPageSelected: (Int) -> Unit,
    onCategoryNavigate: ClipListNavigator,
    onShareClick: () -> Unit,
    onLikeClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onBackPressed: ClipListBackAction,
    onDismiss: (() -> Unit)?,
    onClipChanged: (ClipModel?) -> Unit,
    onMediaLoadingEvent: (Boolean) -> Unit,
    onActionButtonClick: (String, String) -> Unit,
    onCategoryBoundsChanged: (Rect) -> Unit,
    onProgressBarTap: () -> Unit,
    onProgressBarBack: () -> Unit
) {
    // Passed to every page; the header and search button fade by one minus this value, so 0 shows
    // them fully and 1 hides them.
    val topBarHideProgress = remember { mutableFloatStateOf(0f) }
    val currentOnSearchClick = rememberUpdatedState(onSearchClick)
    // Remembered once; its click calls the latest onSearchClick.
    val searchItem = remember { ToggleButtonState(false) { currentOnSearchClick.value() } }
    // Launches tab-selection events from the tab row, and is also handed to each page.
    val scope = rememberCoroutineScope()
    // Lets the page effect below tell the first page report apart from real page changes.
    val isFirstPageSelection = remember { mutableStateOf(true) }
    // Seeded once from the first openedReason. Later values of the parameter do not reset it; only
    // the pages it is handed to can change it.
    val currentOpenedReason = remember { mutableStateOf(openedReason) }
    // Saved clip positions for the two tabs, kept across activity recreation so each tab can
    // return to where it was. Both start at 0.
    val forYouClipIndex = rememberSaveable { mutableIntStateOf(0) }
    val followingClipIndex = rememberSaveable { mutableIntStateOf(0) }
    // Set true on the first page change after the initial one, and never cleared here.
    val isTabSwitched = remember { mutableStateOf(false) }

    // Runs once at first composition and again on each change of currentPage. onPageSelected is
    // called on every run, including the first.
    LaunchedEffect(pagerState.currentPage) {
        if (isFirstPageSelection.value) {
            isFirstPageSelection.value = false
        } else {
            isTabSwitched.value = true
        }
        onPageSelected(pagerState.currentPage)
    }

    val progressBarState = uiState.progressBarState

    // Enabled only while the progress bar is expanded, so back collapses it instead of leaving the
    // screen.
    BackHandler(progressBarState.isExpanded) {
        onProgressBarBack()
    }

    // Пока прогресс-бар развернут, касания по ленте перехватываются
    val pointerModifier = if (progressBarState.isExpanded) {
        // The Unit key keeps one tap detector for as long as the bar stays expanded. The modifier
        // is rebuilt only when the expanded flag flips.
        Modifier.pointerInput(Unit) {
            detectTapGestures { onProgressBarTap() }
        }
    } else {
        Modifier
    }

    // Swiping is blocked while the bar is expanded. A scroll already in progress keeps user
    // scrolling enabled so it is not cut off midway.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().then(pointerModifier),
        userScrollEnabled = !progressBarState.isExpanded || pagerState.isScrollInProgress,
    ) { page ->
        ClipTabPage(
            page = page,
            clipKey = clipKey,
            pagerState = pagerState,
            openedReason = openedReason,
            uiState = uiState,
            preloadedFeed = preloadedFeed,
            startClipId = startClipId,
            searchInput = searchInput,
            state = state,
            clipEventHolder = clipEventHolder,
            showHeader = showHeader,
            singleFeed = singleFeed,
            showOverlay = showOverlay,
            followCategoryStatus = followCategoryStatus,
            clipScreenState = clipScreenState,
            onCategoryNavigate = onCategoryNavigate,
            topBarHideProgress = topBarHideProgress,
            onShareClick = onShareClick,
            onLikeClick = onLikeClick,
            onCategoryClick = onCategoryClick,
            onBackPressed = onBackPressed,
            forYouClipIndex = forYouClipIndex,
            onDismiss = onDismiss,
            onClipChanged = onClipChanged,
            onMediaLoadingEvent = onMediaLoadingEvent,
            onActionButtonClick = onActionButtonClick,
            onCategoryBoundsChanged = onCategoryBoundsChanged,
            onProgressBarTap = onProgressBarTap,
            followingClipIndex = followingClipIndex,
            currentOpenedReason = currentOpenedReason,
            isTabSwitched = isTabSwitched,
            scope = scope,
        )
    }

    // Fades from 80% black at the top down to transparent behind the header row.
    val gradient = Brush.verticalGradient(
        colors = listOf(
            Color.Black.copy(alpha = 0.8f),
            Color.Transparent
        )
    )

    Box(
        Modifier
            .fillMaxWidth()
            .background(gradient)
    ) {
        // The embedded host's top inset in dp, or 8dp without a host, added on top of the status
        // bar padding.
        val statusBarSize = (state?.topInsetState?.intValue ?: 8).dp
        // Two tabs get wider side margins than a single feed header. Either way, the end margin
        // leaves room for the 48dp search button.
        val horizontalPadding = if (pagerState.pageCount == 2) 60.dp else 48.dp

        // This condition is the exact negation of the one below, so the progress bar and the
        // header never show together. During a pager scroll the header returns even while the bar
        // is expanded.
        if (progressBarState.isExpanded && !pagerState.isScrollInProgress) {
            ClipProgressBar(
                progressBarState,
                Modifier
                    .statusBarsPadding()
                    .padding(top = statusBarSize)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
            )
        }

        if (!progressBarState.isExpanded || pagerState.isScrollInProgress) {
            Box(
                Modifier
                    .statusBarsPadding()
                    .padding(start = horizontalPadding, top = statusBarSize, end = horizontalPadding)
                    .height(48.dp)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .alpha(1f - topBarHideProgress.floatValue)
            ) {
                // Two pages mean the For You and Following tabs. Each tap is reported to
                // clipEventHolder as tab 0 or tab 1 in a coroutine.
                if (pagerState.pageCount == 2) {
                    ClipTabRow(
                        uiState,
                        Color(uiState.theme.colors.primary),
                        pagerState,
                        { scope.launch { clipEventHolder.onTabSelected(0) } },
                        { scope.launch { clipEventHolder.onTabSelected(1) } },
                    )
                } else {
                    // A single page shows the feed title only for a current clip that is not an
                    // ad. The feed must already be loaded at that point, or the non-null assertion
                    // throws.
                    val clip = uiState.currentClip
                    if (clip != null && !clip.isAd) {
                        ClipFeedHeader(clipKey.categoryId, uiState.feed!!)
                    }
                }
            }
            // The search button sits at the header's end, in the room that the end padding leaves,
            // and fades with it.
            ClipTopBar(
                Modifier.align(Alignment.TopEnd).alpha(1f - topBarHideProgress.floatValue),
                {}, state, searchInput, uiState, searchItem,
            )
        }
    }
}

/**
 * Wraps ClipPagerContent in ShowContent and passes its arguments on as they arrive, wrapping only
 * onClipChanged.
 */
@Composable
fun ClipScreen(
    pagerState: PagerState,
    startClipId: String,
    clipKey: ClipKey,
    uiState: ClipUiState,
    preloadedFeed: Boolean,
    searchInput: SearchInput?,
    state: StorytellerEmbeddedClipsState?,
    showHeader: Boolean,
    singleFeed: Boolean,
    showOverlay: Boolean,
    openedReason: OpenedReason,
    followCategoryStatus: FollowCategoryStatusModel,
    clipScreenState: ClipScreenState,
    clipEventHolder: ClipEventHolder,
    onCategoryNavigate: ClipListNavigator,
    onBackPressed: ClipListBackAction,
    onClipShown: () -> Unit,
    onShareClick: () -> Unit,
    onLikeClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onUpdateCurrentClipId: (String) -> Unit,
    onDismiss: (() -> Unit)?,
    onPageSelected: (Int) -> Unit,
    onClipChanged: (ClipModel?) -> Unit,
    onMediaLoadingEvent: (Boolean) -> Unit,
    onActionButtonClick: (String, String) -> Unit,
    onCategoryBoundsChanged: (Rect) -> Unit,
    onProgressBarTap: () -> Unit,
    onProgressBarBack: () -> Unit,
) {
    ShowContent {
        ClipPagerContent(
            pagerState = pagerState,
            uiState = uiState,
            startClipId = startClipId,
            clipKey = clipKey,
            searchInput = searchInput,
            preloadedFeed = preloadedFeed,
            state = state,
            showHeader = showHeader,
            singleFeed = singleFeed,
            showOverlay = showOverlay,
            openedReason = openedReason,
            followCategoryStatus = followCategoryStatus,
            clipScreenState = clipScreenState,
            clipEventHolder = clipEventHolder,
            onPageSelected = onPageSelected,
            onCategoryNavigate = onCategoryNavigate,
            onShareClick = onShareClick,
            onLikeClick = onLikeClick,
            onSearchClick = onSearchClick,
            onCategoryClick = onCategoryClick,
            onBackPressed = onBackPressed,
            onDismiss = onDismiss,
            // A clip that becomes current is shown: the view model hears of both.
            onClipChanged = { clip ->
                onClipChanged(clip)
                if (clip != null) onClipShown()
            },
            onMediaLoadingEvent = onMediaLoadingEvent,
            onActionButtonClick = onActionButtonClick,
            onCategoryBoundsChanged = onCategoryBoundsChanged,
            onProgressBarTap = onProgressBarTap,
            onProgressBarBack = onProgressBarBack,
        )
    }
}

/**
 * Shows a 48dp search button only when search is allowed and the current clip is a real,
 * available, non-ad clip. Otherwise the row is empty. The button's white border tracks the
 * toggle's active state, and its bounds are reported through onSearchButtonPositioned.
 */
@Composable
fun ClipTopBar(
    modifier: Modifier,
    onSearchButtonPositioned: (Rect) -> Unit,
    state: StorytellerEmbeddedClipsState?,
    searchState: SearchInput?,
    clipCardInfoUiState: ClipUiState,
    searchItem: ToggleButtonState,
) {
    Row(modifier = modifier) {
        // Unlike the header, this keeps the inset as an Int and converts it to dp where it is
        // used, defaulting to 8 without a host.
        val statusBarSize = state?.topInsetState?.intValue ?: 8
        // A missing SearchInput counts as available. The UI state's flag must allow search in
        // every case.
        val searchAllowed = (searchState == null || searchState.isSearchAvailable) && clipCardInfoUiState.isSearchEnabled
        val clip = clipCardInfoUiState.currentClip
        // With no current clip the button is hidden, the same as for ads and unavailable clips.
        val clipAllowsSearch = clip != null && !clip.isAd && !clip.isUnavailable()
        if (searchAllowed && clipAllowsSearch) {
            IconButton(
                onClick = { searchItem.click() },
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(top = statusBarSize.dp)
                    .size(48.dp)
                    .onGloballyPositioned(LayoutBoundsListener { onSearchButtonPositioned(it) })
                    .border(
                        2.dp,
                        if (searchItem.activeState.value) {
                            Color.White
                        } else {
                            Color.Transparent
                        },
                        shape = RectangleShape,
                    )
            ) {
                Icon(Icons.Filled.Search, contentDescription = null, tint = Color.White)
            }
        }
    }
}

/**
 * Builds the two-tab row for For You and Following. A tap on a tab scrolls the pager to its page
 * with animation, then reports the selection. Both tab toggles are registered in
 * ClipRegistryLocal, when one is provided, for as long as the row is composed.
 */
@Composable
fun BoxScope.ClipTabRow(
    clipCardInfoUiState: ClipUiState,
    indicatorColor: Color,
    pagerState: PagerState,
    onForYouTabSelected: () -> Unit,
    onFollowingTabSelected: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Start at 0dp, which makes drawTabIndicator centre the bar until TabStrip reports each
    // title's real width.
    val forYouTitleWidth = remember { mutableStateOf(0.dp) }
    val followingTitleWidth = remember { mutableStateOf(0.dp) }
    val focusRegistry = ClipRegistryLocal.current
    val forYouFocused = remember { mutableStateOf(false) }
    // Remembered without keys, so the click lambda keeps the pagerState, scope and callback from
    // the first composition. The focused flag only seeds the toggle's starting value.
    val forYouItem = remember {
        ToggleButtonState(forYouFocused.value) {
            coroutineScope.launch { pagerState.animateScrollToPage(0) }
            onForYouTabSelected()
        }
    }
    val followingFocused = remember { mutableStateOf(false) }
    val followingItem = remember {
        ToggleButtonState(followingFocused.value) {
            coroutineScope.launch { pagerState.animateScrollToPage(1) }
            onFollowingTabSelected()
        }
    }

    // Keyed on Unit: the registry is read once at first composition. The same two items are
    // removed on dispose, so nothing stays registered after the row leaves.
    DisposableEffect(Unit) {
        focusRegistry?.addItem(forYouItem)
        focusRegistry?.addItem(followingItem)
        onDispose {
            focusRegistry?.removeItem(forYouItem)
            focusRegistry?.removeItem(followingItem)
        }
    }

    // The selected tab follows the pager's current page. The container is transparent, the divider
    // is dropped, and the indicator is drawn by drawTabIndicator.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center),
        containerColor = Color.Transparent,
        contentColor = Color.White,
        indicator = { tabPositions ->
            drawTabIndicator(
                indicatorColor,
                forYouTitleWidth.value,
                followingTitleWidth.value,
                tabPositions,
                pagerState
            )
        },
        divider = {},
    ) {
        // For You is end-aligned and Following start-aligned. drawTabIndicator's two formulas
        // depend on exactly these alignments.
        TabStrip(
            clipCardInfoUiState.forYouTabTitle,
            pagerState.currentPage == 0,
            Arrangement.End,
            Modifier,
            onClick = { forYouItem.click() },
            onTitleWidthChanged = { forYouTitleWidth.value = it },
        )
        TabStrip(
            clipCardInfoUiState.followingTabTitle,
            pagerState.currentPage == 1,
            Arrangement.Start,
            Modifier,
            onClick = { followingItem.click() },
            onTitleWidthChanged = { followingTitleWidth.value = it },
        )
    }
}

/**
 * Asks the delegate for its custom category composable and calls it with an offset modifier built
 * from the swipe state, the category, and a close action. The close action runs
 * followableApi.close() in this composition's scope.
 */
@Composable
fun FollowableCategoryScreen(
    origin: StorytellerDelegate,
    followableApi: FollowableState,
    category: StorytellerCategory
) {
    val uiScope = rememberCoroutineScope()
    val compose = origin.customScreenForCategory()
    val modifier = Modifier.offset(OffsetFromStateLambda(followableApi))

    compose(
        StorytellerFollowableCategoryCustomScreen(
            modifier,
            category,
            { uiScope.launch { followableApi.close() } }
        )
    )
}

/**
 * Shows the category screen that slides in over the clips, offset by the swipe state. Closing runs
 * followableApi.close() in a coroutine, and follow or unfollow taps report the current clip. The
 * call below resolves by its argument list to the imported screen of the same name, not to the
 * overload in this file.
 */
@Composable
fun FollowableCategoryContent(
    followableApi: FollowableState,
    category: StorytellerCategory,
    clip: ClipModel,
    limitsHolder: FollowableCategoriesLimitsHolder,
    theme: UiTheme.Theme,
    onFollowClick: (ClipModel) -> Unit,
    onUnfollowClick: (ClipModel) -> Unit,
    onCategoryShown: () -> Unit
) {
    val uiScope = rememberCoroutineScope()
    val modifier = Modifier.offset(OffsetFromStateLambda(followableApi))
    // The screen's own view model follows and unfollows; the two callbacks track the taps.
    FollowableCategoryScreen(
        category,
        modifier,
        limitsHolder,
        theme,
        { uiScope.launch { followableApi.close() } },
        { onFollowClick(clip) },
        { onUnfollowClick(clip) },
        onCategoryShown,
    )
}

/**
 * Shows the feed's title image only when the URL is non-empty and no category is set. In every
 * other case it shows the text title on one line, ellipsized.
 */
@Composable
fun BoxScope.ClipFeedHeader(
    categoryId: String?,
    feed: ClipFeedModel
) {
    if (feed.feedTitleImageUrl.length > 0 && categoryId == null) {
        AsyncImage(
            model = feed.feedTitleImageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
        )
    } else {
        Text(
            text = feed.feedTitle,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color = Color.White,
            fontSize = 22.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Entry point for the clip tabs. It creates the view model from a component built with the launch
 * arguments and loads the feed once. It decides whether the Following tab exists, ties resume and
 * pause to the view model, and wraps the clips in a FollowableLayout that opens the current
 * category's screen. Clip changes flow to both the view model and the host's
 * onUpdateCurrentClipId.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClipTabsScreen(
    startClipId: String,
    clipKey: ClipKey,
    searchInput: SearchInput?,
    preloadedFeed: Boolean,
    theme: UiTheme.Theme?,
    openedReason: OpenedReason,
    showHeader: Boolean,
    singleFeed: Boolean,
    clipAnalyticsHolder: ClipScreenState,
    clipStateHolder: ClipEventHolder,
    onCategoryNavigate: ClipListNavigator,
    onBackPressed: ClipListBackAction,
    onUpdateCurrentClipId: (String) -> Unit,
    state: StorytellerEmbeddedClipsState?,
    onMediaLoadingEvent: (Boolean) -> Unit,
    onCustomAction: ((String, String) -> Unit)?,
    onFollowableScreenVisibilityChanged: ((Boolean) -> Unit)?,
    onDismiss: (() -> Unit)?,
) {
    val context = LocalContext.current
    // The composition context must be the Activity itself; any other context makes this cast
    // throw.
    val activity = context as Activity
    val component = rememberComponent {
        it.clipSearchComponentFactory().create(
            startClipId,
            clipKey,
            searchInput,
            singleFeed,
            theme,
            clipAnalyticsHolder.extras,
        )
    }
    // viewModel returns the existing instance for this owner on later compositions, so the factory
    // and component matter only on first creation.
    val viewModel: ClipTabViewModel = viewModel(factory = ClipTabViewModelFactory(component))
    // Collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val swipeState = remember {
        FollowableState(SwipeReactionType.OpenScreen, 18f.coerceIn(1f, 50f))
    }
    val scope = rememberCoroutineScope()
    // Filled by the pages through onCategoryBoundsChanged and handed to FollowableLayout as its
    // last argument.
    val categoryBounds = remember { mutableStateOf<Rect?>(null) }

    // Вкладка подписок доступна только для общей ленты
    val feed = uiState.value.feed
    // Before the feed loads this is 1. Once the state carries a feed with following enabled, the
    // count becomes 2, because the pager reads it through the lambda on each use.
    val pageCount = if (feed != null && feed.enableFollowing && clipKey.categoryId == null && !singleFeed) {
        2
    } else {
        1
    }
    val pagerState = rememberPagerState(pageCount = { pageCount })
    // Swiping to the category screen is allowed only while the pager is idle and a current
    // category exists. The derived state re-evaluates when either input changes.
    val swipeEnabled = remember {
        derivedStateOf {
            !pagerState.isScrollInProgress && uiState.value.currentCategory != null
        }
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        viewModel.onPause()
    }

    // Keyed on Unit, so the feed loads once each time this screen enters the composition.
    LaunchedEffect(Unit) {
        viewModel.loadFeed()
    }

    // The sheet content comes from the UI state. Shown, dismiss and retry events go back to the
    // view model.
    BottomSheetHost(
        uiState.value.bottomSheet,
        { viewModel.onBottomSheetShown() },
        viewModel::dismissBottomSheet,
        viewModel::retryBottomSheet
    )

    // Hands the swipe state to the event holder once, so it can drive the category screen.
    LaunchedEffect(Unit) {
        clipStateHolder.bindFollowableState(swipeState)
    }

    // Keyed on the opened flag itself, so the host hears false at first composition and then every
    // flip.
    LaunchedEffect((swipeState.sheetState.value == FollowableLayoutStatus.Opened)) {
        onFollowableScreenVisibilityChanged?.invoke((swipeState.sheetState.value == FollowableLayoutStatus.Opened))
    }

    // Mirrors the expanded flag into the embedded host's state, including its initial value, when
    // a host exists.
    LaunchedEffect(uiState.value.progressBarState.isExpanded) {
        state?.setProgressBarExpanded(uiState.value.progressBarState.isExpanded)
    }

    // The first slot is the clip pager, the second the category screen, and the third reports the
    // opened category to the view model. The layout also gets the category bounds the pages last
    // reported.
    FollowableLayout(
        Modifier.fillMaxSize(),
        swipeState,
        swipeEnabled.value,
        {
            // For a non-null clip, one change makes three calls in order: viewModel.onClipChanged,
            // then onUpdateCurrentClipId with its id, then viewModel.onClipShown through
            // ClipScreen's wrapper. Tapping the category opens the swipe sheet, and tapping or
            // pressing back on the progress bar collapses it.
            ClipScreen(
                pagerState = pagerState,
                startClipId = startClipId,
                clipKey = clipKey,
                uiState = uiState.value,
                preloadedFeed = preloadedFeed,
                searchInput = searchInput,
                state = state,
                showHeader = showHeader,
                singleFeed = singleFeed,
                showOverlay = (swipeState.sheetState.value == FollowableLayoutStatus.Opened),
                openedReason = openedReason,
                followCategoryStatus = uiState.value.followCategoryStatus,
                clipScreenState = clipAnalyticsHolder,
                clipEventHolder = clipStateHolder,
                onCategoryNavigate = onCategoryNavigate,
                onBackPressed = onBackPressed,
                onClipShown = { viewModel.onClipShown() },
                onShareClick = { viewModel.onShareClick(activity) },
                onLikeClick = { viewModel.onLikeClick() },
                onSearchClick = { viewModel.onSearchClick(context) },
                onCategoryClick = { scope.launch { swipeState.open() } },
                onUpdateCurrentClipId = onUpdateCurrentClipId,
                onDismiss = onDismiss,
                onPageSelected = { viewModel.onPageSelected(it) },
                onClipChanged = { clip ->
                    viewModel.onClipChanged(clip)
                    clip?.let { onUpdateCurrentClipId(it.id) }
                },
                onMediaLoadingEvent = onMediaLoadingEvent,
                onActionButtonClick = { first, second -> onCustomAction?.invoke(first, second) },
                onCategoryBoundsChanged = { categoryBounds.value = it },
                onProgressBarTap = { viewModel.collapseProgressBar() },
                onProgressBarBack = { viewModel.collapseProgressBar() },
            )
        },
        {
            // The category slot stays empty unless both a category and a clip are current.
            val currentState = uiState.value
            val category = currentState.currentCategory
            val clip = currentState.currentClip
            if (category != null && clip != null) {
                FollowableCategoryContent(
                    swipeState,
                    category,
                    clip,
                    currentState.followableLimits,
                    currentState.theme,
                    { viewModel.onFollowClick(it, clipAnalyticsHolder) },
                    { viewModel.onUnfollowClick(it, clipAnalyticsHolder) },
                    { viewModel.onCategoryShown(activity) },
                )
            }
        },
        {
            // Nothing is reported when no category is current.
            uiState.value.currentCategory?.let { viewModel.onCategoryOpened(it, activity) }
        },
        categoryBounds.value,
    )
}

/**
 * One tab of the top row. The title is shortened to the tab's width and its rendered width is
 * reported for the indicator. The Tab's own click does nothing; taps go through the clickable Row
 * inside it.
 */
@Composable
fun TabStrip(
    title: String,
    selected: Boolean,
    position: Arrangement.Horizontal,
    modifier: Modifier,
    onClick: () -> Unit,
    onTitleWidthChanged: (Dp) -> Unit
) {
    val density = LocalDensity.current
    Tab(
        selected = selected,
        onClick = {},
        interactionSource = EmptyInteractionSource(),
    ) {
        // maxWidth is the width budget truncateMiddle measures against, so the title is
        // re-shortened whenever the tab's width changes.
        BoxWithConstraints {
            val tabWidth = maxWidth
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick),
                horizontalArrangement = position
            ) {
                // The reported width is the truncated text's width in dp, so the indicator lines
                // up with what is actually drawn.
                Text(
                    text = truncateMiddle(title, density, tabWidth),
                    fontSize = ALWAYS_VISIBLE_TOP_BAR_CATEGORY_TITLE_FONT_SIZE.sp,
                    maxLines = 1,
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        onTitleWidthChanged(with(density) { coordinates.size.width.toDp() })
                    },
                )
            }
        }
    }
}
