/*
 * Renders a vertical, D-pad driven pager of clips for a TV screen and ties its key presses,
 * clicks, back press and lifecycle to playback controls and analytics. renderClipsState either
 * shows a loading indicator or hands the feed to renderPager, which owns the pager state, a
 * PagerDpadEventResolver built around it and a map of per-clip page state keyed by clip id.
 * PagerBox fills that map as pages compose, and reportClipState reads it back when the select key
 * or a click toggles the current clip. Scroll keys first move the pager through the resolver, then
 * report a previous or next clip event whose elapsed time comes from reportViewEnd.
 */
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
import com.torsano.ui.util.keyNavigation
import androidx.compose.foundation.pager.VerticalPager
import kotlinx.coroutines.launch

// Toggles playback of the current clip and reports the resulting resume or pause.
private suspend fun reportClipState(
    playbackCoordinator: PagerDpadEventResolver,
    clipTvAnalyticsService: ClipTvAnalyticsService,
    currentClip: ClipModel?,
    clipPageStates: (ClipModel) -> ClipPageState?,
) {
    // A toggle during a page scroll is dropped entirely, so a page that has not settled is never
    // played, paused or reported.
    if (playbackCoordinator.pagerState.isScrollInProgress) {
        return
    }
    // Nothing happens when the current index has no clip, or when the clip's id has no entry in
    // the page-state map yet.
    currentClip ?: return
    val clipPageState = clipPageStates(currentClip) ?: return
    // An Error state is retried through refresh, Paused resumes through play, and Playing pauses
    // only for clips that are not live; live clips and loading or idle players are left untouched.
    when (clipPageState.state.value) {
        is TvPlayerState.Loading, is TvPlayerState.Idle -> {}
        is TvPlayerState.Error -> clipPageState.controls?.refresh?.invoke()
        is TvPlayerState.Paused -> clipPageState.controls?.play?.invoke()
        is TvPlayerState.Playing -> {
            if (!currentClip.isLive && clipPageState.state.value !is TvPlayerState.Paused)
                clipPageState.controls?.pause?.invoke(true)

        }
    }
    // The state is read again after the control call, so the event sent depends on the value the
    // state holds at this point, not on the state before the toggle; a live clip left Playing is
    // reported as resumed, with an elapsed time of 0.
    if (clipPageState.state.value == TvPlayerState.Playing) {
        clipTvAnalyticsService.trackCurrentClip { clip, position, isLast ->
            trackClipResumed(clip, position, clipTvAnalyticsService.collection, null,
                clipTvAnalyticsService.clipKey.type, 0, false, isLast, clipTvAnalyticsService.extras)
        }
    } else if (clipPageState.state.value is TvPlayerState.Paused) {
        clipTvAnalyticsService.trackCurrentClip { clip, position, isLast ->
            trackClipPaused(clip, position, clipTvAnalyticsService.collection, null,
                clipTvAnalyticsService.clipKey.type, 0, false, isLast, clipTvAnalyticsService.extras)
        }
    }
}

/**
 * Builds the pager and wires every input around it. The pager state, coroutine scope and
 * page-state map survive feed changes, while the resolver is rebuilt for each new feed; each feed
 * change also prunes the map, clamps the current page and restarts the opened-clip tracking.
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
    // The page count is read through a lambda from the current clip list, so the pager follows a
    // feed whose size changes without recreating this state.
    val pagerState = rememberPagerState(
        initialPage = pageIndex, pageCount = { clipFeed.clips.size }
    )
    val coroutineScope = rememberCoroutineScope()
    val playbackCoordinator = remember(clipFeed) {
        PagerDpadEventResolver(pagerState, coroutineScope, clipTvFocusHolder)
    }
    val clipPageStates = remember { LinkedHashMap<String, ClipPageState>() }
    LaunchedEffect(clipFeed) {
        // Drops page state for clips no longer in the feed; entries for clips that remain keep
        // their player state across the swap.
        clipPageStates.keys.retainAll(clipFeed.clips.map { it.id }.toSet())
    }
    LaunchedEffect(clipFeed) {
        // Clamps the page when the new feed is shorter: on page 7 with a feed shrunk to 4 clips,
        // lastIndex is 3 and the pager jumps to page 3; an empty feed gives lastIndex -1, which is
        // coerced to 0.
        if (pagerState.currentPage > clipFeed.clips.lastIndex) {
            pagerState.scrollToPage(clipFeed.clips.lastIndex.coerceAtLeast(0))
        }
    }
    // Runs on each change of current page; getOrNull skips the callback when the page index is
    // past the clip list.
    LaunchedEffect(pagerState.currentPage) {
        clipFeed.clips.getOrNull(pagerState.currentPage)?.let {
            onClipSettled?.invoke(it, pagerState.currentPage)
        }
    }
    observeLifecycle(clipFeed, pagerState, clipTvAnalyticsService, analyticsExtras)
    // Back ends the current view for analytics, reports the back click with the value
    // reportViewEnd returns, and then starts the app's own launch intent instead of the default
    // back behaviour.
    BackHandler(onBack = {
        clipTvAnalyticsService.trackBackButtonClicked(clipTvAnalyticsService.reportViewEnd())
        context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
    })
    // The pager focus requester is attached here so the scroll handlers can pull focus back to the
    // pager before moving.
    val modifier = videoPagerModifier.focusRequester(clipTvFocusHolder.pagerFocusRequester)
    // Remembered per analytics service; reportViewEnd runs before tracking, and the elapsed value
    // it returns is attached to the previous-clip event.
    val onScrollUpAction = remember(clipTvAnalyticsService) {
        {
            val elapsed = clipTvAnalyticsService.reportViewEnd()
            clipTvAnalyticsService.trackCurrentClip { clip, position, isLast ->
                trackPreviousClip(clip, position, clipTvAnalyticsService.collection, null,
                    clipTvAnalyticsService.clipKey.type, elapsed, false, isLast, clipTvAnalyticsService.extras)
            }
        }
    }
    // Same pattern as the upward action, but the elapsed value goes into a next-clip event.
    val onScrollDownAction = remember(clipTvAnalyticsService) {
        {
            val elapsed = clipTvAnalyticsService.reportViewEnd()
            clipTvAnalyticsService.trackCurrentClip { clip, position, isLast ->
                trackNextClip(clip, position, clipTvAnalyticsService.collection, null,
                    clipTvAnalyticsService.clipKey.type, elapsed, false, isLast, clipTvAnalyticsService.extras)
            }
        }
    }
    // Moves to the next clip when possible and reports it as a downward scroll.
    val upKeyHandler = {
        val res = playbackCoordinator.canScrollForward()
        if (res) {
            // Focus is requested before the scroll coroutine is launched, and the scroll itself
            // runs asynchronously in the composition's scope. canScrollForward is then queried a
            // second time, and that second answer alone decides both the next-clip report and the
            // handler's return value.
            with(playbackCoordinator) {
                playbackCoordinator.clipTvFocusHolder.pagerFocusRequester.requestFocus()
                playbackCoordinator.coroutineScope.launch {
                    ScrollForwardAction(playbackCoordinator)()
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
            // Unlike the forward case, the single check result decides whether the scroll starts,
            // whether the previous-clip event is reported and what the handler returns.
            with(playbackCoordinator) {
                playbackCoordinator.clipTvFocusHolder.pagerFocusRequester.requestFocus()
                playbackCoordinator.coroutineScope.launch {
                    ScrollBackwardAction(playbackCoordinator)()
                }
            }
        }
        if (res) onScrollUpAction()
        res
    }
    // Left and right keys move focus to the like control unless a scroll is running, and the
    // handler returns true in every case.
    val horizontalKeyHandler = {
        if (!playbackCoordinator.pagerState.isScrollInProgress) {
            playbackCoordinator.clipTvFocusHolder.likeFocusRequester.requestFocus()
        }
        true
    }
    // The trailing lambda reads the clip at the current page when it fires and runs the same
    // toggle-and-report path as a click on the surface.
    val keyModifier = modifier.keyNavigation(upKeyHandler, downKeyHandler, horizontalKeyHandler) {
        coroutineScope.launch {
            reportClipState(
                playbackCoordinator = playbackCoordinator,
                clipTvAnalyticsService = clipTvAnalyticsService,
                currentClip = clipFeed.clips.getOrNull(pagerState.currentPage),
                clipPageStates = { clipPageStates[it.id] },
            )
        }
    }
    // Both the click and the key lambda launch reportClipState in the remembered scope, so both
    // share its scroll-in-progress guard.
    ClipTvSurface(modifier = keyModifier, onClick = {
        coroutineScope.launch {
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
 * The pages of [clipFeed], keyed by clip id so the pager keeps page identity when clips are
 * inserted or removed. Each page's state is kept by clip id in [clipPageStates], created once with
 * the feed's continuous-play setting; indexes past the clip list render nothing.
 */
@Composable
private fun PagerBox(
    pagerState: PagerState,
    clipFeed: ClipFeedModel,
    exoPlayerService: PlayerController,
    clipTvAnalyticsService: ClipTvAnalyticsService,
    playbackCoordinator: PagerDpadEventResolver,
    clipPageStates: MutableMap<String, ClipPageState>,
) {
    VerticalPager(state = pagerState, modifier = Modifier, key = ClipKeyLambda(clipFeed)) { index ->
        clipFeed.clips.getOrNull(index)?.let { clip ->
            val pageState = clipPageStates.getOrPut(clip.id) {
                ClipPageState(initialContinuousPlay = clipFeed.continuousPlayEnabled)
            }
            // Remembered within the page's composition and rebuilt only when the analytics service
            // changes.
            val startedAnalytics = remember(clipTvAnalyticsService) {
                StartedClipAnalyticsLambda(clipTvAnalyticsService)
            }
            // Only the page equal to currentPage gets autoPlay, so neighbouring pages the pager
            // composes do not autoplay until they become current.
            ClipPage(
                clip = clip,
                autoPlay = pagerState.currentPage == index,
                exoPlayerService = exoPlayerService,
                tvClipStateHolder = pageState,
                onPlayerStarted = startedAnalytics,
                onAdvance = ClipAdvanceLambda(clipFeed, playbackCoordinator, clipTvAnalyticsService),
            )
        }
    }
}

/**
 * Starts opened-clip tracking for each feed and registers a resume effect; because
 * LifecycleResumeEffect is keyed by clipFeed, the effect is disposed and run again when the feed
 * changes as well as on each resume.
 */
@Composable
private fun observeLifecycle(
    clipFeed: ClipFeedModel,
    pagerState: PagerState,
    clipTvAnalyticsService: ClipTvAnalyticsService,
    analyticsExtras: HashMap<String, Any?>?
) {
    // Each new feed restarts the page collection, which reports the current page as opened.
    LaunchedEffect(clipFeed) {
        // A null extras map is replaced by an empty one before it is passed on.
        TrackClipOpenedCoroutine(clipTvAnalyticsService, clipFeed, pagerState, analyticsExtras ?: HashMap())
    }
    val resumeEffect = remember(clipTvAnalyticsService) {
        ResumeAnalyticsEffect(clipTvAnalyticsService)
    }
    LifecycleResumeEffect(clipFeed, effects = resumeEffect)
}

/**
 * While loading, only the indicator is shown. Otherwise clipFeed must be non-null, since the !!
 * throws a NullPointerException when a state that is not loading carries no feed.
 */
@Composable
internal fun renderClipsState(
    clipsState: ClipTvState,
    exoPlayerService: PlayerController,
    clipTvFocusHolder: ClipTvFocusHolder,
    clipTvAnalyticsService: ClipTvAnalyticsService,
    analyticsExtras: HashMap<String, Any?>?,
    onClipSettled: ((ClipModel, Int) -> Unit)?,
) {
    // The pager is sized to a 9:16 width-to-height ratio, a portrait frame.
    val videoPagerModifier = Modifier.aspectRatio(ratio = 9.0f / 16.0f)
    if (clipsState.isLoading) {
        LoadingIndicator(Color(0xFF1C62EB), Color.Transparent)
    } else {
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
