package com.torsano.ui.tv.videopager

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.components.LoadingIndicator
import com.torsano.ui.player.PlayerController
import com.torsano.ui.tv.ClipTvFocusHolder
import com.torsano.ui.tv.ClipTvState
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService
import com.torsano.ui.util.KeyNavigationModifier
import kotlinx.coroutines.launch

// Toggles playback of the current clip and reports the resulting resume or pause.
private suspend fun reportClipState(
    playbackCoordinator: PlaybackCoordinator,
    clipTvAnalyticsService: ClipTvAnalyticsService,
    currentClip: ClipModel?,
    clipPageStates: (ClipModel) -> ClipPageState?,
) {
    // A scroll moves the current page, so toggling now could act on a clip that is leaving the
    // screen.
    if (playbackCoordinator.pagerState.isScrollInProgress) {
        return
    }
    currentClip ?: return
    val clipPageState = clipPageStates(currentClip) ?: return
    when (clipPageState.state.value) {
        is TvPlayerState.Loading, is TvPlayerState.Idle -> {}
        is TvPlayerState.Error -> clipPageState.controls?.refresh?.invoke()
        is TvPlayerState.Paused -> clipPageState.controls?.play?.invoke()
        is TvPlayerState.Playing -> {
            // Live clips are never paused from here.
            if (!currentClip.isLive && clipPageState.state.value !is TvPlayerState.Paused)
                clipPageState.controls?.pause?.invoke(true)

        }
    }
    // The state is read again after the control call, so the event reported follows whatever value
    // the state holds at this point.
    if (clipPageState.state.value == TvPlayerState.Playing) {
        // Analytics indexes are one-based, so the clip at index 0 is reported as 1.
        clipTvAnalyticsService.currentClipWithIndex()?.let {
            clipTvAnalyticsService.clipAnalyticsManager.trackClipResumed(
                clip = it.second,
                clipIndex = it.first + 1,
                clips = clipTvAnalyticsService.collection,
                clipPosition = null,
                clipCollectionType = clipTvAnalyticsService.clipKey.type,
                pageIndex = clipTvAnalyticsService.settledPage(),
                isUpNextClip = false,
                isBookmarked = false,
                extras = clipTvAnalyticsService.extras,
            )
        }
    } else if (clipPageState.state.value is TvPlayerState.Paused) {
        clipTvAnalyticsService.currentClipWithIndex()?.let {
            clipTvAnalyticsService.clipAnalyticsManager.trackClipPaused(
                clip = it.second,
                clipIndex = it.first + 1,
                clips = clipTvAnalyticsService.collection,
                clipPosition = null,
                clipCollectionType = clipTvAnalyticsService.clipKey.type,
                pageIndex = clipTvAnalyticsService.settledPage(),
                isUpNextClip = false,
                isBookmarked = false,
                extras = clipTvAnalyticsService.extras,
            )
        }
    }
}

/**
 * Vertical clip pager that wires key navigation, playback toggling, focus, back handling and
 * analytics for each clip.
 */
@Composable
private fun renderPager(
    videoPagerModifier: Modifier,
    clipFeed: ClipFeedModel,
    pageIndex: Int,
    exoPlayerService: PlayerController,
    clipTvFocusHolder: ClipTvFocusHolder,
    clipTvAnalyticsService: ClipTvAnalyticsService,
    analyticsExtras: HashMap<String, Any?>?,
    onClipSettled: ((ClipModel, Int) -> Unit)?,
) {
    val context = LocalContext.current
    // The page count is read through the lambda, so the pager follows the size of the feed.
    // initialPage applies only when the state is first created.
    val pagerState = rememberPagerState(
        initialPage = pageIndex, pageCount = { clipFeed.clips.size }
    )
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt for each new feed so it never works on the coordinator state of the previous feed.
    val playbackCoordinator = remember(clipFeed) {
        PlaybackCoordinator(pagerState, coroutineScope, clipTvFocusHolder)
    }
    // Keyed by clip id and kept across recompositions.
    val clipPageStates = remember { LinkedHashMap<String, ClipPageState>() }
    LaunchedEffect(clipFeed) {
        // Drops cached page states for clips no longer in the feed, so the map cannot keep states
        // of removed clips.
        clipPageStates.keys.retainAll(clipFeed.clips.map { it.id }.toSet())
    }
    LaunchedEffect(clipFeed) {
        // Clamps the page when the feed shrinks: at page 7 with 5 clips it moves to page 4. For an
        // empty feed lastIndex is -1, so it goes to page 0.
        if (pagerState.currentPage > clipFeed.clips.lastIndex) {
            pagerState.scrollToPage(clipFeed.clips.lastIndex.coerceAtLeast(0))
        }
    }
    // getOrNull skips a page that is past the end of the feed before the clamp above has run.
    LaunchedEffect(pagerState.currentPage) {
        clipFeed.clips.getOrNull(pagerState.currentPage)?.let {
            onClipSettled?.invoke(it, pagerState.currentPage)
        }
    }
    observeLifecycle(clipFeed, pagerState, clipTvAnalyticsService, analyticsExtras)
    // View end is reported before the back click, then the app's launch intent is started instead
    // of popping the screen.
    BackHandler(onBack = {
        clipTvAnalyticsService.reportViewEnd()
        val currentClipInfo = clipTvAnalyticsService.currentClipWithIndex()
        currentClipInfo?.let { info ->
            clipTvAnalyticsService.clipAnalyticsManager.trackBackButtonClicked(
                clip = info.second,
                clipIndex = info.first + 1,
                clips = clipTvAnalyticsService.collection,
                clipPosition = null,
                clipCollectionType = clipTvAnalyticsService.clipKey.type,
                pageIndex = clipTvAnalyticsService.settledPage(),
                isUpNextClip = false,
                isBookmarked = false,
                extras = clipTvAnalyticsService.extras,
            )
        }
        context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
    })
    val modifier = videoPagerModifier.focusRequester(clipTvFocusHolder.pagerFocusRequester)
    val onScrollUpAction = remember(clipTvAnalyticsService) {
        {
            clipTvAnalyticsService.reportViewEnd()
            clipTvAnalyticsService.currentClipWithIndex()?.let {
                clipTvAnalyticsService.clipAnalyticsManager.trackPreviousClip(
                    clip = it.second,
                    clipIndex = it.first + 1,
                    clips = clipTvAnalyticsService.collection,
                    clipPosition = null,
                    clipCollectionType = clipTvAnalyticsService.clipKey.type,
                    pageIndex = clipTvAnalyticsService.settledPage(),
                    isUpNextClip = false,
                    isBookmarked = false,
                    extras = clipTvAnalyticsService.extras,
                )
            }
        }
    }
    val onScrollDownAction = remember(clipTvAnalyticsService) {
        {
            clipTvAnalyticsService.reportViewEnd()
            clipTvAnalyticsService.currentClipWithIndex()?.let {
                clipTvAnalyticsService.clipAnalyticsManager.trackNextClip(
                    clip = it.second,
                    clipIndex = it.first + 1,
                    clips = clipTvAnalyticsService.collection,
                    clipPosition = null,
                    clipCollectionType = clipTvAnalyticsService.clipKey.type,
                    pageIndex = clipTvAnalyticsService.settledPage(),
                    isUpNextClip = false,
                    isBookmarked = false,
                    extras = clipTvAnalyticsService.extras,
                )
            }
        }
    }
    // Moves to the next clip when possible and reports it as a downward scroll.
    val upKeyHandler = {
        val res = playbackCoordinator.canScrollForward()
        if (res) {
            with(playbackCoordinator) {
                // Focus goes back to the pager before scrolling so later key events still reach
                // it.
                playbackCoordinator.clipTvFocusHolder.pagerFocusRequester.requestFocus()
                playbackCoordinator.coroutineScope.launch {
                    scrollForward()
                }
            }
        }
        val canScroll = playbackCoordinator.canScrollForward()
        if (canScroll) onScrollDownAction()
        canScroll
    }
    // Moves to the previous clip when not on the first page and reports it as an upward scroll.
    val downKeyHandler = {
        val res: Boolean =
            !playbackCoordinator.pagerState.isScrollInProgress && playbackCoordinator.pagerState.currentPage != 0
        if (res) {
            with(playbackCoordinator) {
                playbackCoordinator.clipTvFocusHolder.pagerFocusRequester.requestFocus()
                playbackCoordinator.coroutineScope.launch {
                    scrollBackward()
                }
            }
        }
        if (res) onScrollUpAction()
        res
    }
    // Sends focus to the like control unless a scroll is running. Always returns true, so
    // horizontal keys are consumed either way.
    val horizontalKeyHandler = {
        if (!playbackCoordinator.pagerState.isScrollInProgress) {
            playbackCoordinator.clipTvFocusHolder.likeFocusRequester.requestFocus()
        }
        true
    }
    // The last lambda toggles playback. It launches a coroutine because reportClipState suspends.
    KeyNavigationModifier.keyNavigation(
        modifier, upKeyHandler, downKeyHandler, horizontalKeyHandler
    ) {
        coroutineScope.launch {
            reportClipState(
                playbackCoordinator = playbackCoordinator,
                clipTvAnalyticsService = clipTvAnalyticsService,
                currentClip = clipFeed.clips.getOrNull(pagerState.currentPage),
                clipPageStates = { clipPageStates[it.id] },
            )
        }
    }.ClipTvSurface(onDrawClip = {
        coroutineScope.launch {
            // Same toggle and report as the key action, triggered from the surface callback.
            reportClipState(
                playbackCoordinator = playbackCoordinator,
                clipTvAnalyticsService = clipTvAnalyticsService,
                currentClip = clipFeed.clips.getOrNull(pagerState.currentPage),
                clipPageStates = { clipPageStates[it.id] }
            )
        }
    }) {
        PagerBox(
            pagerState = pagerState,
            clipFeed = clipFeed,
            exoPlayerService = exoPlayerService,
            clipTvAnalyticsService = clipTvAnalyticsService,
            playbackCoordinator = playbackCoordinator,
            clipPageStates = clipPageStates
        )
    }
}

/**
 * Reports the clip as opened once per feed and attaches the resume analytics effect to the
 * lifecycle.
 */
@Composable
private fun observeLifecycle(
    clipFeed: ClipFeedModel,
    pagerState: PagerState,
    clipTvAnalyticsService: ClipTvAnalyticsService,
    analyticsExtras: HashMap<String, Any?>?
) {
    // Indexes without a bounds check, so the feed must be non-empty and currentPage must be within
    // it when this runs for a new feed.
    LaunchedEffect(clipFeed) {
        clipTvAnalyticsService.trackClipOpened(
            pagerState = pagerState,
            clip = clipFeed.clips[pagerState.currentPage],
            extras = analyticsExtras
        )
    }
    // One effect instance per analytics service. LifecycleResumeEffect restarts it when the feed
    // changes.
    val resumeEffect = remember(clipTvAnalyticsService) {
        ResumeAnalyticsEffect(clipTvAnalyticsService)
    }
    LifecycleResumeEffect(clipFeed, effects = resumeEffect)
}

/**
 * Shows a loading indicator while loading, otherwise the clip pager starting at
 * initialPagerPosition.
 */
@Composable
fun renderClipsState(
    clipsState: ClipTvState,
    exoPlayerService: PlayerController,
    clipTvFocusHolder: ClipTvFocusHolder,
    clipTvAnalyticsService: ClipTvAnalyticsService,
    analyticsExtras: HashMap<String, Any?>?,
    onClipSettled: ((ClipModel, Int) -> Unit)?,
) {
    // Portrait frame: width is 9/16 of height.
    val videoPagerModifier = Modifier.aspectRatio(ratio = 9.0f / 16.0f)
    if (clipsState.isLoading) {
        LoadingIndicator(Color(0xFF1C62EB), Color.Transparent)
    } else {
        // When not loading, clipFeed must be non-null, or this throws.
        val clipFeed = clipsState.clipFeed!!
        renderPager(
            videoPagerModifier,
            clipFeed,
            clipsState.initialPagerPosition,
            exoPlayerService,
            clipTvFocusHolder,
            clipTvAnalyticsService,
            analyticsExtras,
            onClipSettled
        )
    }
}
