/*
 * Shows a vertically paged playlist of videos, driven by the UI state of a VideosListViewModel: a
 * loading page, an error view with a back toolbar, or the list itself. The screen watches
 * connectivity and reloads the list when the network comes back after a no-internet error. The
 * list component keeps the pager and the view model's current index in step in both directions,
 * and maps the orientation value to full-screen mode. It also registers a player status callback
 * that retries HTTP 403 errors and moves on after errors or stops. Each page builds its own player
 * view model and stores it in the list model's playerViewModels map by resolved URL. Only the
 * current page shows a live player; the other pages show a still image.
 */
package com.bradara.feature.eidos.video

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayer
import com.bradara.android.videoplayer.VideoPlayerArgs
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.model.PlaybackLocation
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.model.VideosListViewState
import com.bradara.android.videoplayer.resolveUrl
import com.bradara.android.videoplayer.ui.compose.VideoPlayerComponent
import com.bradara.android.videoplayer.ui.compose.VideoPlayerErrorComponent
import com.bradara.android.videoplayer.ui.compose.videoImageContent
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.android.videoplayer.viewmodel.rememberVideoPlayerViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.SwipeUpComponent
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.connectivity.ConnectionState
import com.bradara.feature.core.utils.connectivity.observeConnectivity
import kotlinx.coroutines.flow.collectLatest

@Composable
fun VideoPlayerToolbar(modifier: Modifier = Modifier, title: String, onBackPressed: () -> Unit) {
    // The toolbar's action tap is the only route to onBackPressed here.
    GlobalToolbar(modifier = modifier, type = ToolbarType.REGULAR_TOOLBAR, title = title, onActionTap = { onBackPressed() })
}

@Composable
fun VideoPlayerListScreen(viewModel: VideosListViewModel, orientation: Int, onFullScreenEnabled: (Boolean) -> Unit, onFullScreenDisabled: (Boolean) -> Unit, onBackPressed: () -> Unit) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so state
    // changes made in the background show up on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This runs on every recomposition and scans all networks for one with the internet
    // capability, but only its first result matters, because produceState uses it just as the
    // initial value. For example, with no network reporting NET_CAPABILITY_INTERNET, the screen
    // starts as Unavailable.
    val netState = run {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.allNetworks.any { net ->
            val caps = cm.getNetworkCapabilities(net)
            caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }.let { hasInternet -> if (hasInternet) ConnectionState.Available else ConnectionState.Unavailable }
    }
    val connection = produceState(initialValue = netState) { context.observeConnectivity().collect { value = it } }
    // This is keyed on the connection value, so it runs on first composition and on each change.
    // It reloads only when the state becomes Available while a NoInternetConnection error is
    // shown, so other errors still wait for the try-again button.
    LaunchedEffect(connection.value) {
        if (connection.value == ConnectionState.Available && uiState is UIState.Error && (uiState as UIState.Error).e is NoInternetConnection) {
            viewModel.loadData()
        }
    }
    Box(Modifier.fillMaxSize()) {
        when (val state = uiState) {
            UIState.Loading -> LoadingPage()
            is UIState.Error -> {
                val cause = state.e
                // A missing connection gets the full-screen notice. Any other cause gets an error
                // view whose try-again button loads the list again.
                if (cause is NoInternetConnection) VideoPlayerErrorComponent(Modifier.fillMaxSize(), retryEnabled = false) {} else VideoPlayerErrorComponent(modifier = Modifier.fillMaxSize(), onTryAgainButtonClick = { viewModel.loadData() })
            }
            is UIState.Success -> VideosListComponent(state = state.data, model = viewModel, orientation = orientation, onFullScreenEnabled = onFullScreenEnabled, onFullScreenDisabled = onFullScreenDisabled, onBackPressed = onBackPressed)
        }
        // This is drawn after the content inside the same Box, so it sits on top of the error view
        // and back navigation stays reachable. The title is empty because no list data exists
        // here.
        if (uiState is UIState.Error) {
            VideoPlayerToolbar(modifier = Modifier.align(Alignment.TopStart), title = "", onBackPressed = { onBackPressed() })
        }
    }
}

@Composable
fun VideosListComponent(
    state: VideosListViewState,
    model: VideosListViewModel,
    orientation: Int,
    onFullScreenEnabled: (Boolean) -> Unit,
    onFullScreenDisabled: (Boolean) -> Unit,
    onBackPressed: () -> Unit
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // All pages and the status callback below share this one manager.
        val scVideoManager = model.videoPlayerManager
        // This holds the toolbar title. It stays "" for playlists of one item or fewer, because it
        // is only set when the size is above 1.
        val scrollStateTextState = remember { mutableStateOf("") }
        val opaqueBackground = UefaTheme.colors.elevation.background.copy(alpha = 1.0f)
        val transparentBackground = UefaTheme.colors.elevation.background.copy(alpha = 0.0f)
        // These are remembered without keys, so both gradients keep the background color from the
        // first composition. The top brush fades from opaque at 0 to clear at 35% of the height.
        // The bottom brush fades from clear at 65% to opaque at the edge.
        val scrollViewGradientState = remember { mutableStateOf(Brush.verticalGradient(0.0f to opaqueBackground, 0.35f to transparentBackground)) }
        val scrollViewGradient2State = remember { mutableStateOf(Brush.verticalGradient(0.65f to transparentBackground, 1.0f to opaqueBackground)) }
        var isScrolling by remember { mutableStateOf(false) }
        // When isScrolling is set, the pager is lifted 80.dp with a stiff spring, and it springs
        // back to 0 when isScrolling clears.
        val overscrollOffset = animateDpAsState(if (isScrolling) 80.dp else 0.dp, spring(stiffness = 1500f), label = "")
        LaunchedEffect(orientation) {
            // An orientation of 2 turns full screen on and 1 turns it off; any other value changes
            // nothing. Each callback is told whether the current item has the Portrait format.
            if (orientation == 2) {
                model.setFullScreen(true)
                onFullScreenEnabled(state.currentVideoItem.format == VideoFormat.Portrait)
            } else if (orientation == 1) {
                model.setFullScreen(false)
                onFullScreenDisabled(state.currentVideoItem.format == VideoFormat.Portrait)
            }
        }
        DisposableEffect(Unit) {
            val statusCallback = object : VideoPlayer.StatusCallback {
                override fun onError(exception: PlaybackException) {
                    // Only HTTP response-code failures are handled; any other playback error is
                    // ignored by this callback.
                    if (exception.cause is HttpDataSource.InvalidResponseCodeException) {
                        val currentAsset = scVideoManager.currentAsset
                        val cause = exception.cause as HttpDataSource.InvalidResponseCodeException
                        // On HTTP 403, request fresh video data up to three times before moving on
                        if (cause.responseCode == 403 && currentAsset != null) {
                            // Clearing videoData makes the next request fetch fresh data instead
                            // of reusing what failed.
                            currentAsset.videoData = null
                            val retryCount = currentAsset.retryCount
                            // Trace: the first three 403s raise retryCount from 0 to 1, 2 and 3,
                            // and each requests data again. The fourth 403 finds 3, resets the
                            // count and falls through to the skip-ahead logic below.
                            if (retryCount < 3) {
                                currentAsset.retryCount = retryCount + 1
                                model.onVideoDataRequested(currentAsset)
                                return
                            }
                            // The reset gives the asset a fresh set of retries if it is played
                            // again later.
                            currentAsset.retryCount = 0
                        }
                        val currentData = (model.uiStateFlow.value as? UIState.Success)?.data
                        if (currentData != null) {
                            val nextIndex = currentData.currentVideoIndex + 1
                            // On the last item there is nothing to skip to. For example, with 5
                            // videos and index 4, nextIndex is 5, which equals the size, so the
                            // player is paused and shown a GenericError instead.
                            if (nextIndex == currentData.videoPlaylist.size) {
                                if ((model.uiStateFlow.value as? UIState.Success)?.data != null) {
                                    val playerViewModel = model.getPlayerViewModel(null)
                                    if (playerViewModel != null) {
                                        playerViewModel.updatePlayState(VideoPlayState.PAUSED, true)
                                        playerViewModel.updateVideoState(VideoState.GenericError, false)
                                        return
                                    }
                                }
                            } else {
                                // Any error that is not a retried 403 skips to the next video.
                                model.snapToItem(nextIndex, true)
                            }
                        }
                    }
                }

                // The target is clamped to the last index. With 5 videos at index 4, nextIndex 5
                // is above 4, so it snaps to 4 again and stays on the final item.
                override fun onPlaybackStopped() {
                    val currentData = (model.uiStateFlow.value as? UIState.Success)?.data
                    if (currentData != null) {
                        val nextIndex = currentData.currentVideoIndex + 1
                        val lastIndex = currentData.videoPlaylist.size - 1
                        model.snapToItem(if (nextIndex > lastIndex) lastIndex else nextIndex, true)
                    }
                }
            }
            // This is registered once, because of the Unit key. The callback therefore reads list
            // data from model.uiStateFlow rather than the captured state, which would stay
            // stale. Removing it on dispose keeps callbacks from piling up.
            scVideoManager.addStatusCallback(statusCallback)
            onDispose { scVideoManager.removeStatusCallback(statusCallback) }
        }
        // Fades the top and bottom edges of the list into the background
        val edgeFadeModifier = if (!state.isPortrait && !state.isFullScreenEnabled) {
            // The brushes are read during composition and captured by the draw lambda. They are
            // drawn after drawContent, so they overlay the pages rather than sit beneath them.
            val firstEdgeBrush = scrollViewGradientState.value
            val secondEdgeBrush = scrollViewGradient2State.value
            Modifier.drawWithContent {
                drawContent()
                drawRect(firstEdgeBrush)
                drawRect(secondEdgeBrush)
            }
        } else {
            Modifier
        }
        BoxWithConstraints(Modifier.fillMaxSize().then(edgeFadeModifier), contentAlignment = Alignment.Center) {
            val context = LocalContext.current
            // The page count is read from the playlist size through a lambda, so it follows the
            // current state.
            val pagerState = rememberPagerState { state.videoPlaylist.size }
            // This mirrors currentPageOffsetFraction. The effect below is keyed on the fraction
            // itself, so it restarts on every change in offset.
            val pageOffsetState = remember { mutableStateOf(0f) }
            // This decides which page shows the live player. It changes only when the view model
            // publishes a new current index, not while the user is swiping.
            val currentPageState = remember { mutableStateOf(state.currentVideoIndex) }
            LaunchedEffect(pagerState.currentPageOffsetFraction) {
                pageOffsetState.value = pagerState.currentPageOffsetFraction
            }
            LaunchedEffect(pagerState.isScrollInProgress) {
                // This is true only when a scroll starts on the last page with both offsets at
                // exactly 0, meaning the user is pulling past the end. For example, with 5 items
                // on page 4 at rest, a drag lifts the list 80.dp. It is computed again when
                // scrolling stops, which makes it false.
                isScrolling = pagerState.isScrollInProgress && pagerState.currentPage >= state.videoPlaylist.size - 1 &&
                    pageOffsetState.value == 0f && pagerState.currentPageOffsetFraction == 0f
            }
            LaunchedEffect(state) {
                val currentIndex = state.currentVideoIndex
                currentPageState.value = currentIndex
                // For example, index 2 in a playlist of 5 fills the title template with "3" and
                // "5".
                if (state.videoPlaylist.size > 1) {
                    scrollStateTextState.value = context.getString(
                        R.string.core_lib_videoplayer_playlist_title,
                        (currentIndex + 1).toString(),
                        state.videoPlaylist.size.toString()
                    )
                }
                // The pager starts on page 0, so index 0 only scrolls for REMOTE playback. Any
                // higher index always scrolls there.
                if (currentIndex > 0 || currentIndex == 0 && state.playbackLocation == PlaybackLocation.REMOTE) {
                    pagerState.animateScrollToPage(currentIndex)
                }
            }
            LaunchedEffect(pagerState) {
                // The end of each user drag turns interaction back on in the view model.
                pagerState.interactionSource.interactions.collectLatest { interaction ->
                    if (interaction is DragInteraction.Stop) {
                        model.setInteractionEnabled(true)
                    }
                }
            }
            // This is keyed on state as well, so the collector restarts with fresh state. A page
            // change reaches the view model only while a drag event is flagged and the page
            // differs from the current index.
            LaunchedEffect(pagerState, state) {
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    if (state.isDraggingEvent && state.currentVideoIndex != page) {
                        model.snapToItem(page, false)
                    }
                }
            }
            VerticalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = -overscrollOffset.value)
                    .pointerInput(Unit) {
                        // While the overscroll lift is active, drag changes are consumed. The end
                        // of the drag clears isScrolling, which springs the offset back.
                        detectDragGestures(
                            onDragEnd = { isScrolling = false },
                            onDrag = { change, _ -> if (isScrolling) change.consume() }
                        )
                    }
            ) { page ->
                VideoItem(state.videoPlaylist[page], model, state, page, currentPageState.value, onFullScreenEnabled, onFullScreenDisabled)
            }
        }
        // The model clears the displaySwipeUpHint flag when the user swipes up, and that flag
        // decides when the hint is shown.
        SwipeUpComponent(modifier = Modifier.align(Alignment.Center), onSwipeUp = { model.hideSwipeUpHint() }, expanded = state.displaySwipeUpHint)
        AnimatedVisibility(
            visible = state.shouldShowControls || !state.isFullScreenEnabled,
            modifier = Modifier.align(Alignment.TopStart),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            VideoPlayerToolbar(title = scrollStateTextState.value, onBackPressed = onBackPressed)
        }
    }
}

@Composable
fun VideoItem(
    videoItem: VideoAsset,
    viewModel: VideosListViewModel,
    data: VideosListViewState,
    pageNumber: Int = 0,
    currentPage: Int = 0,
    onFullScreenEnabled: (Boolean) -> Unit,
    onFullScreenDisabled: (Boolean) -> Unit
) {
    // The remembered callbacks object captures this variable from the first composition, so
    // onVideoStateChanged and onVideoEnded share it. Writing to it triggers no recomposition.
    var videoStateHolder: VideoState = remember { VideoState.Idle }
    val videoPlayerCallbacks = remember {
        object : VideoPlayerCallbacks {
            override fun onVideoStateChanged(videoState: VideoState) {
                videoStateHolder = videoState
                // Any of the three failure states hides the swipe-up hint, as does a pause below.
                if (videoState is VideoState.GenericError || videoState is VideoState.NoInternetConnection || videoState is VideoState.SlowInternetConnection) {
                    viewModel.hideSwipeUpHint()
                }
            }

            override fun onVideoEnded() {
                // The last reported state must not be one of the failures. Writing a copy with
                // LOCAL playback sends a new state, which restarts the effects keyed on state, and
                // at index 0 it stops the automatic scroll.
                if (videoStateHolder !is VideoState.NoInternetConnection && videoStateHolder !is VideoState.SlowInternetConnection && videoStateHolder !is VideoState.GenericError) {
                    val success = (viewModel.uiStateFlow.value as? UIState.Success)?.data
                    if (success != null) viewModel.uiStateFlow.value = UIState.Success(success.copy(playbackLocation = PlaybackLocation.LOCAL))
                }
            }

            override fun onVideoPaused() {
                viewModel.hideSwipeUpHint()
            }
        }
    }
    // Every item autoplays.
    val playerModel = rememberVideoPlayerViewModel(VideoPlayerArgs(videoCardType = VideoCardType.PLAYLIST, videoAsset = videoItem, shouldAutoPlay = true, forcePlayVideo = false), videoItem.videoData)
    val videoUrl = videoItem.resolveUrl()
    // This is written during composition on every recomposition. Items without a resolvable URL
    // are never registered, and two items with the same URL overwrite each other's entry.
    if (videoUrl != null) viewModel.playerViewModels[videoUrl] = playerModel
    val itemModifier = if (data.isFullScreenEnabled) {
        Modifier.fillMaxSize()
    } else {
        // This maps by the declaration order of VideoFormat: 0 is wide screen, 1 is square, and 2
        // fills the space. Reordering the enum changes the sizes, and adding a fourth constant
        // makes this throw. Full screen overrides all three.
        when (videoItem.format.ordinal) {
            0 -> Modifier.aspectRatio(AspectRatio.WIDE_SCREEN)
            1 -> Modifier.aspectRatio(AspectRatio.SQUARE)
            2 -> Modifier.fillMaxSize()
            else -> throw NoWhenBranchMatchedException()
        }
    }
    Box(itemModifier) {
        val fadeTransitionDuration = 400
        val fadeEnterTransition = fadeIn(tween(fadeTransitionDuration, easing = easing))
        val fadeExitTransition = fadeOut(tween(fadeTransitionDuration, easing = easing))
        // In portrait the placeholder image is cropped to fill; otherwise it fits inside the box.
        val placeholderContentScale = if (data.isPortrait) ContentScale.Crop else ContentScale.Fit
        // Exactly one of these two is visible per page, so when currentPage changes they crossfade
        // over 400 ms. Only the current page hosts a player, apart from one still fading out.
        AnimatedVisibility(visible = currentPage == pageNumber, enter = fadeEnterTransition, exit = fadeExitTransition) { VideoPlayerContent(playerModel, videoPlayerCallbacks, viewModel, data, onFullScreenEnabled, onFullScreenDisabled) }
        AnimatedVisibility(visible = currentPage != pageNumber, enter = fadeEnterTransition, exit = fadeExitTransition, content = videoImageContent(videoItem, placeholderContentScale, false))
    }
}

/**
 * This wraps VideoPlayerComponent with the list's shared manager and full-screen flag, and sets
 * controls on, title off and autoplay on. Its error retry sends the asset back to the list model's
 * onVideoDataRequested, the same path the 403 retry uses.
 */
@Composable
private fun VideoPlayerContent(
    model: VideoPlayerViewModel,
    callbacks: VideoPlayerCallbacks,
    listModel: VideosListViewModel,
    listState: VideosListViewState,
    onFullScreenEnabled: (Boolean) -> Unit,
    onFullScreenDisabled: (Boolean) -> Unit
) {
    VideoPlayerComponent(
        model = model,
        manager = listModel.videoPlayerManager,
        isFullscreen = listState.isFullScreenEnabled,
        showControls = true,
        showTitle = false,
        autoPlay = true,
        isLive = false,
        callbacks = callbacks,
        onErrorRetry = { listModel.onVideoDataRequested(it) },
    )
}
