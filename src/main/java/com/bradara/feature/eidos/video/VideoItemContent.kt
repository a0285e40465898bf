/*
 * Renders the shared player component for one video page inside an animated visibility scope. The
 * page's position sets its selection and first-page status, and the list view state supplies the
 * full-screen, mute, subtitle and autoplay flags. Interaction and data-request events go straight
 * to the list view model.
 */
package com.bradara.feature.eidos.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.bradara.android.videoplayer.model.VideosListViewState
import com.bradara.android.videoplayer.ui.compose.VideoPlayerComponent
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

class VideoItemContent(
    private val viewModel: VideosListViewModel,
    private val currentPage: Int,
    private val pageIndex: Int,
    private val viewState: VideosListViewState,
    private val playerViewModel: VideoPlayerViewModel,
    private val playerCallbacks: VideoItemCallbacks,
    private val onVideoAction: (VideoActions) -> Unit,
    private val onPlayerAction: (ActionType) -> Unit,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // A page counts as selected only when its index equals the current page, and as first only
        // at index 0; live mode and the title are always off, and controls are always on.
        VideoPlayerComponent(
            playerViewModel = playerViewModel,
            playerManager = viewModel.playerManager,
            isFullScreen = viewState.isFullScreen,
            isMuted = viewState.isMuted,
            showSubtitles = viewState.showSubtitles,
            selected = pageIndex == currentPage,
            isLive = false,
            showControls = true,
            showTitle = false,
            first = pageIndex == 0,
            autoPlay = viewState.autoPlay,
            callbacks = playerCallbacks,
            onVideoAction = { onVideoAction(it) },
            onPlayerAction = { onPlayerAction(it) },
            onInteractionChanged = { viewModel.setInteractionEnabled(it) },
            onVideoDataRequested = { viewModel.onVideoDataRequested(it) },
        )
    }

}
