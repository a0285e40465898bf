/*
 * Builds the match header's paged video area, where each page shows a UefaVideoUiModel through the
 * shared VideoPlayerManager, a YoutubeStreamUiModel through a YouTube player, or nothing for any
 * other model. MatchHeaderVideoPager owns the pager state and reports page changes to its caller.
 * It also holds the YouTube player that YoutubeVideo hands up, so it can pause that player while
 * another page is shown. NormalVideo drives its own player view model from two inputs: whether its
 * page is current and whether controls are visible. A locked video falls back to a clickable
 * thumbnail. While the header is expanded, its expand fraction feeds videoAspectRatio, which sets
 * the ratio passed to the video pages.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

import coil.compose.rememberAsyncImagePainter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoPlayerArgs
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.compose.VideoPlayerComponent
import com.bradara.android.videoplayer.viewmodel.rememberVideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.presentation.center.BooleanToggleHandler
import com.bradara.feature.match.ui.match.center.models.StreamingUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel

import kotlinx.coroutines.delay

import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Draws one 6dp round dot per page, with the selected index in elevation02 and the rest in
 * elevation01; for 3 pages the row is dot, gap, dot, gap, dot.
 */
@Composable
private fun PageIndicators(
    modifier: Modifier,
    pages: Int,
    selectedIndex: Int
) {
    Row(
        modifier = modifier.wrapContentSize().height(3.dp)
    ) {
        repeat(pages) {
            val buttonModifier = Modifier.size(6.dp)
                .clip(CircleShape)
                .background(if (it == selectedIndex) UefaTheme.colors.elevation.elevation02 else UefaTheme.colors.elevation.elevation01)

            Box(modifier = buttonModifier)

            // The 8dp spacer goes only between dots, so the last dot has no trailing gap.
            if (it != pages - 1) {
                Box(modifier = Modifier.width(8.dp))
            }
        }
    }
}

/**
 * Pages the header videos, reporting page changes and layout callbacks upward; when collapsed the
 * column is pinned within the collapsing toolbar instead of scrolling with it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("LongParameterList")
internal fun CollapsingToolbarScope.MatchHeaderVideoPager(
    streamingUiModel: StreamingUiModel,
    videoPlayerManager: VideoPlayerManager,
    isExpanded: Boolean,
    initialPageIndex: Int,
    pageHeight: Dp,
    expandFraction: Float,
    heightFraction: Float,
    removeMiniPlayer: () -> Unit,
    onStartFromTheBeginning: Boolean,
    onDisplayControlsChanged: (Boolean) -> Unit,
    onLoginButtonClicked: () -> Unit,
    onVideoPositionChanged: (Float) -> Unit,
    onPagerPageChanged: (Int) -> Unit,
    onLiveStreamStateChanged: (PlayerState) -> Unit,
    onFullScreenClicked: BooleanToggleHandler,
    onTryAgain: (Boolean) -> Unit,
) {
    // The page count is read from the current videos list, and the pager opens on
    // initialPageIndex.
    val pagerState = rememberPagerState(initialPageIndex) { streamingUiModel.videos.size }

    // Null until a YouTube page composes and passes its player through onSetYoutubePlayer; it is
    // kept across page changes so the pause effect below can reach it.
    val currentYoutubePlayer = remember { mutableStateOf<YouTubePlayer?>(null) }

    // Runs on first composition and again whenever the current page changes, so the caller also
    // learns the initial page.
    LaunchedEffect(pagerState.currentPage) {
        onPagerPageChanged(pagerState.currentPage)
    }

    // Keep the YouTube player paused while another page is shown; repeated after short delays
    // so a player that starts late is paused as well.
    LaunchedEffect(pagerState.currentPage) {
        // Only the first YouTube page counts as the stream page. With no YouTube page,
        // indexOfFirst gives -1, which never matches, so the pauses run; with no player stored
        // they do nothing.
        if (pagerState.currentPage == streamingUiModel.videos.indexOfFirst { it is YoutubeStreamUiModel }) {
            return@LaunchedEffect
        } else {
            (currentYoutubePlayer.value as? YouTubePlayer)?.pause()
            // If the page changes again during a delay, the effect's key changes and this
            // coroutine is cancelled before the remaining pauses.
            delay(500)
            (currentYoutubePlayer.value as? YouTubePlayer)?.pause()
            delay(500)
            (currentYoutubePlayer.value as? YouTubePlayer)?.pause()
        }
    }

    // Recomputed only when expandFraction or isExpanded changes. It is null when collapsed, so
    // NormalVideo receives no ratio: the player gets null and the locked thumbnail fills its size.
    // With expandFraction 0.5 it is 0.68175.
    val miniPlayerAspectRatio = remember(expandFraction, isExpanded) {
        mutableStateOf<Float?>(
            if (isExpanded)
                videoAspectRatio(expandFraction)
            else null
        )
    }

    val canScroll = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (isExpanded) Modifier else Modifier.pin()
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Expanded height is pageHeight * heightFraction; collapsed it is 9/16 of pageHeight, so
        // 400dp becomes 225dp. canScroll starts true and is read here to allow swiping.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.height(
                if (isExpanded) pageHeight * heightFraction
                else pageHeight * 9 / 16f
            ),
            userScrollEnabled = canScroll.value
        ) { page ->
            when (val video = streamingUiModel.videos[page]) {
                is UefaVideoUiModel -> NormalVideo(
                    aspectRatio = miniPlayerAspectRatio.value,
                    uefaVideoUiModel = video,
                    videoPlayerManager = videoPlayerManager,
                    videoIndex = page,
                    isCurrent = pagerState.currentPage == page,
                    controlsVisible = onStartFromTheBeginning,
                    onBack = removeMiniPlayer,
                    onDisplayControlsChanged = onDisplayControlsChanged,
                    onLoginButtonClicked = onLoginButtonClicked,
                    onFullScreenClicked = onFullScreenClicked,
                    onTryAgain = onTryAgain
                )

                is YoutubeStreamUiModel -> YoutubeVideo(
                    youtubeStreamModel = video,
                    isFullScreen = false,
                    onSetYoutubePlayer = { currentYoutubePlayer.value = it },
                    onCurrentSecond = onVideoPositionChanged,
                    onStateChanged = onLiveStreamStateChanged,
                    onFullScreenClicked = onFullScreenClicked
                )

                else -> Unit
            }
        }

        // With a single video no indicator row is drawn.
        if (streamingUiModel.videos.size > 1) {
            PageIndicators(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xl),
                pages = streamingUiModel.videos.size,
                selectedIndex = pagerState.currentPage
            )
        }
    }
}

/**
 * Shows one paged header video, playing or pausing its own view model and reporting control
 * visibility, lifecycle destruction and taps to the caller.
 */
@Composable
@Suppress("LongParameterList")
internal fun NormalVideo(
    modifier: Modifier = Modifier,
    aspectRatio: Float? = null,
    uefaVideoUiModel: UefaVideoUiModel,
    videoPlayerManager: VideoPlayerManager,
    videoIndex: Int,
    isCurrent: Boolean,
    controlsVisible: Boolean = false,
    onBack: () -> Unit = {},
    onDisplayControlsChanged: (Boolean) -> Unit,
    onLoginButtonClicked: () -> Unit,
    onFullScreenClicked: (Boolean) -> Unit,
    onTryAgain: (Boolean) -> Unit,
) {
    val model = uefaVideoUiModel.videoHeaderModel
    // The owner is the key of the lifecycle effect below, so the observer moves to a new owner if
    // it changes.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The player view model is keyed by the page, so each video gets its own instance.
    val playerViewModel = rememberVideoPlayerViewModel(
        VideoPlayerArgs(VideoCardType.MATCH_DETAILS_HEADER, model.videoAsset, true, false),
        videoIndex.toString()
    )

    // The current page plays while no controls are shown, and other pages pause. When controls
    // are visible, the shared player is prepared again, without playing, only if it still holds
    // this header's video. Only a change to isCurrent or controlsVisible reruns this.
    LaunchedEffect(isCurrent, controlsVisible) {
        if (isCurrent && !controlsVisible) {
            playerViewModel.updatePlayState(VideoPlayState.PLAYING, true)
        } else if (!controlsVisible) {
            playerViewModel.updatePlayState(VideoPlayState.PAUSED, true)
        } else if (videoPlayerManager.isCurrentAsset(model.videoAsset)) {
            // The re-prepare keeps the manager's current mute setting and neither stops nor
            // autoplays the asset.
            videoPlayerManager.playAsset(
                model.videoAsset,
                VideoCardType.MATCH_DETAILS_HEADER,
                isStopped = false,
                autoPlay = false,
                isMuted = videoPlayerManager.isMuted()
            )
        }
    }

    // The player's controls are reported to the caller each time they show or hide.
    val playerState = playerViewModel.playerState.collectAsState()
    // Keyed on the boolean, so the callback fires once at start and then only when the value
    // flips.
    LaunchedEffect(playerState.value.shouldShowControls) {
        onDisplayControlsChanged(playerState.value.shouldShowControls)
    }

    // When the hosting lifecycle is destroyed, the manager's fullscreen flag is cleared and onBack
    // runs; in the pager that is removeMiniPlayer.
    DisposableEffect(lifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                videoPlayerManager.isFullscreen = false
                onBack()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a page that has left composition from reacting to
        // a later destroy.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Only unlocked videos get a player; otherwise no playback component is composed.
    if (model.isUnlocked) {
        // The player asks for landscape (code 0) or portrait; a failed video retries through
        // onTryAgain.
        VideoPlayerComponent(
            modifier = modifier,
            aspectRatio = aspectRatio,
            model = playerViewModel,
            manager = videoPlayerManager,
            isMuted = videoPlayerManager.isMuted(),
            showControls = controlsVisible,
            showTitle = model.shouldDisplayTitle,
            isVisible = isCurrent,
            callbacks = null,
            onQualityChange = { code -> onFullScreenClicked(code == 0) },
            onErrorRetry = { onTryAgain(true) },
        )
    } else {
        // Locked content shows its thumbnail; a tap asks the user to log in.
        val ratioModifier = aspectRatio?.let { Modifier.aspectRatio(it) } ?: Modifier.fillMaxSize()
        // videoThumbnail is preferred, and the asset's own thumbnailUrl is used when it is null.
        Image(
            painter = rememberAsyncImagePainter(model.videoThumbnail ?: model.videoAsset.thumbnailUrl),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = modifier
                .then(ratioModifier)
                .clickable { onLoginButtonClicked() },
        )
    }
}

/**
 * Forwards a YouTube stream to YoutubePlayer. onUserSeek defaults to a no-op, and the pager always
 * passes isFullScreen as false.
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
internal fun YoutubeVideo(
    modifier: Modifier = Modifier,
    youtubeStreamModel: YoutubeStreamUiModel,
    isFullScreen: Boolean,
    onSetYoutubePlayer: (YouTubePlayer) -> Unit,
    onCurrentSecond: (Float) -> Unit,
    onUserSeek: (Float) -> Unit = {},
    onStateChanged: (PlayerState) -> Unit,
    onFullScreenClicked: (Boolean) -> Unit
) {
    // The stream starts at its kept position, and each second played is reported back.
    YoutubePlayer(
        modifier = modifier,
        videoId = youtubeStreamModel.videoId,
        onCurrentSecond = onCurrentSecond,
        startSeconds = youtubeStreamModel.videoPosition,
        isFullScreen = isFullScreen,
        onSetYoutubePlayer = onSetYoutubePlayer,
        onStateChanged = onStateChanged,
        onUserSeek = onUserSeek,
        onFullScreenClicked = onFullScreenClicked
    )
}

/** The player's ratio as the header expands: the content ratio at 0, the fullscreen ratio at 1. */
internal fun videoAspectRatio(expandFraction: Float): Float =
    ((1 - expandFraction) * VIDEO_CONTENT_ASPECT_RATIO) + (expandFraction * FULLSCREEN_ASPECT_RATIO)

/**
 * Endpoints for videoAspectRatio: at expandFraction 0.25 the result is 0.75 * 0.5625 + 0.25 *
 * 0.801 = 0.621625.
 */
private const val VIDEO_CONTENT_ASPECT_RATIO = 0.5625f
private const val FULLSCREEN_ASPECT_RATIO = 0.801f
