/*
 * Shows a vertically paged feed of clips for one clip key, backed by a ClipListViewModel chosen
 * per key. ClipListScreen gets the view model, collects its state and follow map, and forwards
 * lifecycle and opening events to it. It then passes everything to ClipTabContent, which shows a
 * loading indicator, an error retry button, an empty following screen or the pager. ClipPager
 * chooses the start page and reports page changes, edge reaches, scroll settling and
 * pull-to-refresh progress, and it renders each page through ClipPageContent. Taps reported
 * through ClipEventHolder pause, refresh, retry or dismiss, depending on which branch is shown,
 * while observePagerState turns page, refresh and pause state into playback reports.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.components.ClipActionButton
import com.torsano.cliprefactoring.presentation.clip.components.LoadingIndicator
import com.torsano.cliprefactoring.presentation.clip.single.ClipContent
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.NestedFlingModifier
import com.torsano.ui.common.applyIf
import com.torsano.ui.compose.components.clips.FollowingEmptyScreen
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import com.torsano.ui.util.LocalPagerEvents

import kotlinx.coroutines.launch

/**
 * Entry point of the list. Most callbacks go to both the view model and the caller. The lambdas
 * read state.value when they run, so they pass the latest collected state rather than the state
 * from the composition that built them.
 */
@kotlin.OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun ClipListScreen(
    startClipId: String,
    clipKey: ClipKey,
    searchState: SearchInput?,
    isVisible: Boolean,
    model: ClipFeedModel?,
    theme: UiTheme.Theme?,
    embeddedState: StorytellerEmbeddedClipsState?,
    clipStateHolder: ClipEventHolder,
    isDeeplink: Boolean,
    isFavorite: Boolean,
    showHeader: Boolean,
    openedReason: OpenedReason,
    followCategoryStatusModel: FollowCategoryStatusModel,
    clipAnalyticsHolder: ClipScreenState,
    onCategoryNavigate: (ClipKey, String, String) -> Unit,
    onUpdatePullToRefreshProgress: (Float) -> Unit,
    onOpenFollowableCategory: (String) -> Unit,
    onUpdateCurrentClip: (ClipModel?) -> Unit,
    onClickAction: (String) -> Unit,
    onBackPressed: () -> Unit,
    onDismiss: (() -> Unit)? = null,
    position: Int,
    onPageChanged: ((Int) -> Unit)?,
    onStartClipIdConsumed: () -> Unit = {},
    shouldRefresh: Boolean = false,
    onClipSelected: ((ClipModel) -> Unit)?,
    onClipAction: ((ClipModel) -> Unit)?,
    onScroll: ((Int) -> Unit)?,
    onPageAction: ((ClipModel) -> Unit)?,
    isScrollLocked: Boolean,
    onLockedTap: (() -> Unit)?
) {
    // One view model per clip key
    val viewModelKey =
        "${clipKey.collection}/${clipKey.type::class.simpleName}/${clipKey.categoryId}/${clipKey.hashCodeActivity}"
    // viewModel with a key returns the instance already stored under that key, so the factory
    // arguments only take effect the first time a key is seen. Later changes to startClipId, model
    // or theme do not reach an existing view model. Two keys differ when any of collection, type
    // class name, category id or hashCodeActivity differs.
    val clipiewModel = viewModel<ClipListViewModel>(
        key = viewModelKey,
        factory = ClipListViewModelFactory(
            startClipId,
            clipKey,
            model,
            searchState,
            theme,
            isDeeplink,
            openedReason,
            clipAnalyticsHolder
        )
    )
    // Kept as a State rather than delegated, so the callbacks below can read state.value at call
    // time.
    val state = clipiewModel.state.collectAsStateWithLifecycle()
    // Map from string keys to clip models, passed down to every page unchanged.
    val clipHolder by clipiewModel.followState.collectAsStateWithLifecycle()

    // Runs on first composition and again whenever openedReason changes, so the view model sees
    // each new reason once.
    LaunchedEffect(openedReason) {
        clipiewModel.onOpened(openedReason)
    }

    ClipListEffects(
        state.value,
        embeddedState,
        onBackPressed
    )

    // Resume and pause events are forwarded as they happen while this screen is composed.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        clipiewModel.onResume()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        clipiewModel.onPause()
    }
    // Keyed on Unit, so onDispose runs only when the screen leaves composition, not on
    // recomposition.
    DisposableEffect(Unit) {
        onDispose { clipiewModel.onDispose() }
    }

    ClipTabContent(
        startClipId,
        clipKey,
        state.value,
        clipHolder,
        isVisible,
        searchState,
        embeddedState,
        clipStateHolder,
        isDeeplink,
        isFavorite,
        position,
        followCategoryStatusModel,
        clipAnalyticsHolder,
        onPageChanged,
        { clipiewModel.refresh() },
        { page -> clipiewModel.onVisibleClipChanged(page, state.value) },
        { clipiewModel.onPageSelected(it) },
        { categoryId, title -> onCategoryNavigate(clipKey, categoryId, title) },
        { clipiewModel.toggleFollow(it) },
        onUpdatePullToRefreshProgress,
        onOpenFollowableCategory,
        { clip ->
            clipiewModel.onCurrentClipChanged(clip, state.value, clipKey, searchState, clipAnalyticsHolder)
            // The view model is updated before the caller hears of the new clip. onClipSelected
            // fires only for a non-null clip, so the null reported by the empty following screen
            // reaches onUpdateCurrentClip but not onClipSelected.
            onUpdateCurrentClip(clip)
            if (clip != null) onClipSelected?.invoke(clip)
        },
        { action ->
            clipiewModel.onPrimaryAction(action)
            // Primary and secondary actions both end in onClickAction after the view model has
            // seen them, so the caller cannot tell from this call which kind it was.
            onClickAction(action)
        },
        { action ->
            clipiewModel.onSecondaryAction(action)
            onClickAction(action)
        },
        onBackPressed,
        onDismiss,
        { clipiewModel.onReachStart() },
        { clipiewModel.onReachEnd() },
        onClickAction,
        onStartClipIdConsumed,
        { clipiewModel.reload(it) },
        { clipiewModel.reset(it) },
        shouldRefresh,
        { clip, isPlaying -> clipiewModel.onPlaybackChanged(clip, isPlaying) },
        onClipAction,
        { clipiewModel.onClipEvent(it) },
        onScroll,
        onPageAction,
        isScrollLocked,
        onLockedTap
    )
}

/**
 * Links the list state to the optional embedded state holder: back presses coming from it call
 * onBackPressed, and the refreshing flag is copied onto it.
 */
@Composable
private fun ClipListEffects(
    clipState: ClipListState,
    embeddedState: StorytellerEmbeddedClipsState?,
    onBackPressed: () -> Unit
) {
    // Keyed on Unit, so the embeddedState and onBackPressed captured at first composition are
    // kept. With a null embedded state nothing is collected.
    LaunchedEffect(Unit) {
        embeddedState?.backPressEvents?.collect { onBackPressed() }
    }
    // Rewrites embeddedState.isRefreshing each time the list's refreshing flag flips.
    LaunchedEffect(clipState.isRefreshing) {
        embeddedState?.isRefreshing = clipState.isRefreshing
    }
}

/**
 * Turns pager, refresh and pause state into playback reports and handles taps on the pager.
 * isPausedClicked is held only by this call and starts false, so a tap-pause is lost when the
 * pager leaves composition.
 */
@Composable
private fun observePagerState(
    isRefreshing: Boolean,
    clipStateHolder: ClipEventHolder,
    clipKey: ClipKey,
    model: ClipFeedModel,
    pagerState: PagerState,
    clipAnalyticsHolder: ClipScreenState,
    onRefresh: () -> Unit,
    onDismiss: (() -> Unit)?,
    onBackPressed: () -> Unit,
    onPlaybackChanged: (ClipModel?, Boolean) -> Unit,
    isScrollLocked: Boolean,
    onLockedTap: (() -> Unit)?,
) {
    val isPausedClicked = remember { mutableStateOf(false) }

    // The reported flag is true only when nothing holds playback back. For example, refreshing
    // false, analytics paused false and tap-pause true gives false. The clip is null when the
    // current page is past the end of the feed.
    LaunchedEffect(isRefreshing, pagerState.currentPage, clipAnalyticsHolder.isPaused.value, isPausedClicked.value) {
        onPlaybackChanged(
            model.clips.getOrNull(pagerState.currentPage),
            !isRefreshing && !clipAnalyticsHolder.isPaused.value && !isPausedClicked.value
        )
    }
    // A tap on the first page does not stay paused. Once the tap sets isPausedClicked on page 0
    // while not refreshing, this effect clears it and refreshes, so the playback effect first
    // reports false and then reports again with the pause cleared.
    LaunchedEffect(isRefreshing, pagerState.currentPage, isPausedClicked.value) {
        if (!isRefreshing && isPausedClicked.value && pagerState.currentPage == 0) {
            isPausedClicked.value = false
            onRefresh()
        }
    }
    // While scroll is locked, a tap only reports the lock. On a category key whose feed is empty,
    // a tap leaves the screen. Otherwise it flips the tap-pause. The collector restarts when the
    // page or the lock changes.
    LaunchedEffect(clipStateHolder.events, pagerState.currentPage, isScrollLocked) {
        // collect suspends until the keys change, so each new page or lock state starts a fresh
        // collector on the same events.
        clipStateHolder.events.collect {
            if (isScrollLocked) {
                onLockedTap?.invoke()
            } else if (clipKey.categoryId != null && model.clips.isEmpty()) {
                // onDismiss takes precedence; onBackPressed is used only when no dismiss callback
                // is given.
                if (onDismiss != null) onDismiss() else onBackPressed()
            } else {
                // Each unlocked tap toggles the pause, so on any page but 0 two taps pause and
                // then resume.
                isPausedClicked.value = !isPausedClicked.value
            }
        }
    }
}

/**
 * Chooses what the list shows, checked in this order: loading, error, an empty feed of the
 * Following type, then the pager when there are clips. A state that matches none of these, such as
 * an empty feed of another type, leaves the Box empty.
 */
@Composable
private fun ClipTabContent(
    startClipId: String, clipKey: ClipKey, clipState: ClipListState, clipHolder: Map<String, ClipModel>,
    isVisible: Boolean, searchState: SearchInput?, embeddedState: StorytellerEmbeddedClipsState?, clipStateHolder: ClipEventHolder,
    isDeeplink: Boolean,
    isFavorite: Boolean,
    position: Int,
    followCategoryStatusModel: FollowCategoryStatusModel,
    clipAnalyticsHolder: ClipScreenState,
    onPageChanged: ((Int) -> Unit)?,
    onRefresh: () -> Unit,
    onVisibleClipChanged: (Int) -> Unit,
    onPageSelected: (Int) -> Unit,
    onCategoryClick: (String, String) -> Unit,
    onFollowCategory: (String) -> Unit,
    onUpdatePullToRefreshProgress: (Float) -> Unit,
    onOpenFollowableCategory: (String) -> Unit,
    onCurrentClipChanged: (ClipModel?) -> Unit,
    onPrimaryAction: (String) -> Unit,
    onSecondaryAction: (String) -> Unit,
    onBackPressed: () -> Unit,
    onDismiss: (() -> Unit)?,
    onReachStart: () -> Unit,
    onReachEnd: () -> Unit,
    onClickAction: (String) -> Unit,
    onStartClipIdConsumed: () -> Unit,
    onReload: (ClipKey) -> Unit,
    onReset: (ClipKey) -> Unit,
    shouldRefresh: Boolean,
    onPlaybackChanged: (ClipModel?, Boolean) -> Unit,
    onClipAction: ((ClipModel) -> Unit)?,
    onClipEvent: (ClipModel) -> Unit,
    onScroll: ((Int) -> Unit)?,
    onPageAction: ((ClipModel) -> Unit)?,
    isScrollLocked: Boolean,
    onLockedTap: (() -> Unit)?
) {

    // A missing feed counts as empty, so the branches below need no null check.
    val clips = clipState.clipFeed?.clips.orEmpty()
    // Uses the type from the state's key, not the clipKey parameter.
    val isFollowingWithNoClips = clipState.clipKey.type == ClipKey.Type.Following && clips.isEmpty()
    Box(Modifier.fillMaxSize()) {
        if (clipState.isLoading)
            LoadingIndicator(
                Color(clipState.theme.colors.primary),
                Color.Transparent
            )
        else if (clipState.isError) {
            // In the error state any tap event retries, in addition to the retry button.
            LaunchedEffect(clipStateHolder.events) {
                clipStateHolder.events.collect { onRefresh() }
            }
            ClipActionButton(true) { onRefresh() }
        } else if (isFollowingWithNoClips) {
            // Keyed on Unit, so the collector started when this branch appears keeps running until
            // the branch leaves composition. Each tap refreshes and then dismisses, when a dismiss
            // callback exists.
            LaunchedEffect(Unit) {
                clipStateHolder.events.collect {
                    onRefresh()
                    onDismiss?.invoke()
                }
            }
            // With nothing to play, the list reports no current clip each time it becomes visible.
            LaunchedEffect(isVisible) {
                if (isVisible) onCurrentClipChanged(null)
            }
            FollowingEmptyScreen(
                Modifier,
                clipState.theme.buttons,
                { onPrimaryAction(it) },
                clipState.settingsTheme
            )
        } else if (clips.isNotEmpty()) {
            // Scope tied to this branch. The retry lambda passed to the pager runs onReload in a
            // coroutine of this scope instead of calling it directly.
            val scope = rememberCoroutineScope()
            // Runs on entering this branch and on each change of shouldRefresh, but only a true
            // value acts. The key is then reset, refreshed and reloaded, in that order.
            LaunchedEffect(shouldRefresh) {
                if (shouldRefresh) {
                    onReset(clipKey)
                    onRefresh()
                    onReload(clipKey)
                }
            }
            // onClipShown is passed as a no-op here, so page-shown reports from ClipPager go
            // nowhere on this path.
            ClipPager(
                startClipId,
                clipKey,
                clipState,
                clipHolder,
                isVisible,
                searchState,
                embeddedState,
                clipStateHolder,
                isDeeplink,
                isFavorite,
                position,
                followCategoryStatusModel,
                clipAnalyticsHolder,
                onPageChanged,
                onRefresh,
                onVisibleClipChanged,
                onPageSelected,
                onCategoryClick,
                onFollowCategory,
                onUpdatePullToRefreshProgress,
                onOpenFollowableCategory,
                onCurrentClipChanged,
                onBackPressed,
                onPrimaryAction,
                onSecondaryAction,
                onDismiss,
                onReachStart,
                onReachEnd,
                onPlaybackChanged,
                onClickAction,
                onStartClipIdConsumed,
                { scope.launch { onReload(clipKey) } },
                onClipAction,
                onClipEvent,
                { _, _ -> },
                onScroll,
                onPageAction,
                isScrollLocked,
                onLockedTap
            )
        }
    }
}

/**
 * Renders the feed in a VerticalPager and reports paging to the caller and the view model. It must
 * only be called with a non-null feed holding at least one clip, which ClipTabContent ensures by
 * calling it only when clips is not empty.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
private fun ClipPager(
    startClipId: String,
    clipKey: ClipKey,
    clipState: ClipListState,
    clipHolder: Map<String, ClipModel>,
    isVisible: Boolean,
    searchState: SearchInput?,
    embeddedState: StorytellerEmbeddedClipsState?,
    clipStateHolder: ClipEventHolder,
    isDeeplink: Boolean,
    isFavorite: Boolean,
    position: Int,
    followCategoryStatusModel: FollowCategoryStatusModel,
    clipAnalyticsHolder: ClipScreenState,
    onPageChanged: ((Int) -> Unit)?,
    onRefresh: () -> Unit,
    onVisibleClipChanged: (Int) -> Unit,
    onPageSelected: (Int) -> Unit,
    onCategoryClick: (String, String) -> Unit,
    onFollowCategory: (String) -> Unit,
    onUpdatePullToRefreshProgress: (Float) -> Unit,
    onOpenFollowableCategory: (String) -> Unit,
    onCurrentClipChanged: (ClipModel?) -> Unit,
    onBackPressed: () -> Unit,
    onPrimaryAction: (String) -> Unit,
    onSecondaryAction: (String) -> Unit,
    onDismiss: (() -> Unit)?,
    onReachStart: () -> Unit,
    onReachEnd: () -> Unit,
    onPlaybackChanged: (ClipModel?, Boolean) -> Unit,
    onClickAction: (String) -> Unit,
    onStartClipIdConsumed: () -> Unit,
    onRetry: () -> Unit,
    onClipAction: ((ClipModel) -> Unit)?,
    onClipEvent: (ClipModel) -> Unit,
    onClipShown: (ClipModel, Int) -> Unit,
    onScroll: ((Int) -> Unit)?,
    onPageAction: ((ClipModel) -> Unit)?,
    isScrollLocked: Boolean,
    onLockedTap: (() -> Unit)?
) {

    // The non-empty check in ClipTabContent means clipFeed is non-null here.
    val clipFeedModel = clipState.clipFeed!!
    val clipCount = clipFeedModel.clips.size
    // Keyed only on startClipId and position, so a change in clip count alone keeps the earlier
    // index. A position is used as is only when there is no start id and it is in range: position
    // 2 in a feed of 5 gives page 2, while position 7 in that feed falls back to the search.
    val startIndex = remember(startClipId, position) {
        if (startClipId.isNotEmpty() || position <= 0 || position >= clipCount) {
            // Find the index by ID; with a category key, the first clip that is not the start clip
            val index = clipFeedModel.clips.indexOfFirst {
                // Without a category key, the start id is matched against externalId for deep
                // links and against id otherwise.
                if (clipKey.categoryId == null) (if (isDeeplink) it.externalId else it.id) == startClipId
                else it.id != startClipId
            }.coerceAtLeast(0)
            // The start id is reported as consumed once it has been used to choose the page,
            // whether or not a clip matched.
            if (startClipId.isNotEmpty()) {
                onStartClipIdConsumed()
            }
            // A failed search, -1, has already become 0 here, so the pager then starts on the
            // first clip.
            index
        } else {
            // Without a start clip, use the given position
            position
        }
    }
    val pagerState = rememberPagerState(
        initialPage = startIndex,
        pageCount = { clipCount }
    )
    // Last known page and clip id
    val lastTrustedPage = remember { mutableIntStateOf(startIndex) }
    // Null when startIndex has no clip.
    val lastTrustedId = remember { mutableStateOf(clipFeedModel.clips.getOrNull(startIndex)?.id) }
    val pagerEvents = LocalPagerEvents.current
    val scope = rememberCoroutineScope()
    // Each scroll-to-top event starts its own animation in scope, so the collector can take the
    // next event while one animation runs.
    LaunchedEffect(Unit) {
        pagerEvents.scrollToTop.collect {
            scope.launch { pagerState.animateScrollToPage(0) }
        }
    }
    // Fires on first composition with the start page and again on every page change.
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged?.invoke(pagerState.currentPage)
    }
    // Reports the page only once scrolling has stopped, and only when the page still has a clip.
    LaunchedEffect(pagerState.isScrollInProgress, pagerState.currentPage) {
        if (!pagerState.isScrollInProgress && pagerState.currentPage < clipFeedModel.clips.size) {
            onScroll?.invoke(pagerState.currentPage)
        }
    }
    // The same state drives the pullRefresh modifier and the indicator; refreshing follows the
    // view model's flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = clipState.isRefreshing,
        onRefresh = { onRefresh() }
    )
    // Called during composition, so its effects share this pager state and restart when its page
    // changes.
    observePagerState(
        clipState.isRefreshing,
        clipStateHolder,
        clipKey,
        clipFeedModel,
        pagerState,
        clipAnalyticsHolder,
        onRefresh,
        onDismiss,
        onBackPressed,
        onPlaybackChanged,
        isScrollLocked,
        onLockedTap
    )
    // Forwards each new progress value while the user drags.
    LaunchedEffect(pullRefreshState.progress) {
        onUpdatePullToRefreshProgress(pullRefreshState.progress)
    }
    // Recomputes the visible clip on a page change or when the current clip changes.
    LaunchedEffect(
        pagerState.currentPage,
        clipState.currentClip?.id
    ) {
        onVisibleClipChanged(pagerState.currentPage)
    }
    // Pull-to-refresh applies only to a favourite list without a category key.
    Box(
        Modifier
            .fillMaxSize()
            .applyIf(clipKey.categoryId == null && isFavorite) { pullRefresh(pullRefreshState) }
    ) {
        // lastTrustedPage, lastTrustedId and onPageSelected change only when the page has a clip,
        // while the edge callbacks fire regardless. With a single clip, page 0 is both first and
        // last, so onReachStart and onReachEnd both fire.
        LaunchedEffect(pagerState.currentPage) {
            val page = pagerState.currentPage
            val clip = clipFeedModel.clips.getOrNull(page)
            if (clip != null) {
                lastTrustedPage.intValue = page
                lastTrustedId.value = clip.id
                onPageSelected(page)
            }
            if (page == 0) onReachStart()
            if (page == clipFeedModel.clips.lastIndex) onReachEnd()
        }
        // NestedFlingModifier is told whether the feed holds exactly one clip.
        Box(
            Modifier
                .fillMaxSize()
                .let { with(NestedFlingModifier(clipCount == 1, Orientation.Vertical)) { it.invoke() } }
        ) {
            // While locked, user scrolling is off and any tap on the pager goes to onLockedTap
            // instead. Pages are keyed by clip id, so ids must be unique within the feed, because
            // Compose lazy layouts reject a repeated key.
            VerticalPager(
                pagerState,
                modifier = Modifier.fillMaxSize().then(
                    if (isScrollLocked) {
                        // pointerInput keyed on Unit keeps the first onLockedTap it captured until
                        // unlocking drops this modifier.
                        Modifier.pointerInput(Unit) {
                            detectTapGestures { onLockedTap?.invoke() }
                        }
                    } else {
                        Modifier
                    }
                ),
                userScrollEnabled = !isScrollLocked,
                key = { clipFeedModel.clips[it].id },
            ) { pageIndex ->
                val clip = clipFeedModel.clips[pageIndex]
                // A page counts as current only when its index equals the pager's current page,
                // which starts its playback and its current-clip report.
                ClipPageContent(
                    clip,
                    pageIndex == pagerState.currentPage,
                    isVisible,
                    embeddedState,
                    clipHolder,
                    clipState,
                    followCategoryStatusModel,
                    clipAnalyticsHolder,
                    searchState,
                    onCurrentClipChanged,
                    onFollowCategory,
                    onOpenFollowableCategory,
                    onPrimaryAction,
                    onSecondaryAction,
                    onClickAction,
                    onRetry,
                    onClipAction,
                    onClipEvent,
                    onClipShown,
                    onPageAction,
                    onCategoryClick
                )
            }
        }
        // The indicator needs the same conditions as pullRefresh plus no search input, so a
        // favourite search list can still be pulled to refresh without showing the indicator.
        if (clipKey.categoryId == null && isFavorite && searchState == null) {
            PullRefreshIndicator(
                refreshing = clipState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }

}

/**
 * One page of the clip pager: the clip player of [clip] ([ClipContent]), playing while it is the
 * pager's current page and the list is visible and not refreshing. The page's clip becomes the
 * list's current clip when the page does; its categories open the category's clips (by external
 * id, else name), its followable categories the followable category screen. The ad after the
 * clip ([clipHolder]) and the action callbacks are the list's; the player reports its own taps.
 */
@Composable
private fun ClipPageContent(
    clip: ClipModel,
    isCurrent: Boolean,
    isVisible: Boolean,
    embeddedState: StorytellerEmbeddedClipsState?,
    clipHolder: Map<String, ClipModel>,
    clipState: ClipListState,
    followCategoryStatusModel: FollowCategoryStatusModel,
    clipAnalyticsHolder: ClipScreenState,
    searchState: SearchInput?,
    onCurrentClipChanged: (ClipModel?) -> Unit,
    onFollowCategory: (String) -> Unit,
    onOpenFollowableCategory: (String) -> Unit,
    onPrimaryAction: (String) -> Unit,
    onSecondaryAction: (String) -> Unit,
    onClickAction: (String) -> Unit,
    onRetry: () -> Unit,
    onClipAction: ((ClipModel) -> Unit)?,
    onClipEvent: (ClipModel) -> Unit,
    onClipShown: (ClipModel, Int) -> Unit,
    onPageAction: ((ClipModel) -> Unit)?,
    onCategoryClick: (String, String) -> Unit,
) {
    // Index of this clip in the feed by id, or -1 when the feed is missing or no longer holds the
    // clip. The same value goes to onClipShown and to the player as its index.
    val position = clipState.clipFeed?.clips?.indexOfFirst { it.id == clip.id } ?: -1
    // Runs when this page becomes current or stops being current. Only becoming current reports,
    // first as the list's current clip and then as shown.
    LaunchedEffect(isCurrent) {
        if (isCurrent) {
            onCurrentClipChanged(clip)
            onClipShown(clip, position)
        }
    }
    // The clip's graph takes a settings theme: a list without one passes the empty theme.
    @Suppress("UNCHECKED_CAST")
    ClipContent(
        clip = clip,
        clipKey = clipState.clipKey,
        isPlaying = isCurrent && isVisible && !clipState.isRefreshing,
        isFullscreen = false,
        theme = clipState.theme,
        settingsTheme = clipState.settingsTheme ?: SettingsTheme(),
        embeddedClipsState = embeddedState,
        followableCategoriesLimitsHolder = FollowableCategoriesLimitsHolder(
            followCategoryStatusModel.categoriesStatuses.orEmpty()
        ),
        bottomBannerAdState = null,
        extras = (clipAnalyticsHolder.extras ?: HashMap<String, Any?>()) as HashMap<String, Int>,
        // A chosen category opens its clips under the category's name.
        onCategoryClick = { categoryId ->
            onCategoryClick(categoryId, clip.navigableCategories.firstOrNull { it.externalId == categoryId }?.name.orEmpty())
        },
        onClipSeen = { onClipEvent(clip) },
        onOpenCategory = {
            clip.firstClipCategory?.let { onOpenFollowableCategory(it.externalId ?: it.name) }
        },
        onPrimaryAction = { action -> action.url?.let(onPrimaryAction) },
        onSecondaryAction = { _, action -> action.url?.let(onSecondaryAction) },
        onActionClick = null,
        searchInput = searchState,
        index = position,
        isLoading = clipState.isLoading,
        onSwipe = null,
        onClick = null,
        onRemoveClip = null,
        onFullscreenChanged = null,
        onPlaybackStateChanged = null,
    )
}
