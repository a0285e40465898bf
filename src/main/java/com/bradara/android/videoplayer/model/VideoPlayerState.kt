/*
 * Holds one immutable snapshot of a video player's display and playback status, such as the asset,
 * control and thumbnail visibility, play, mute and full-screen flags, progress, ad and live
 * status, and cast details.
 */
package com.bradara.android.videoplayer.model

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

/**
 * No field has a default, so every value must be passed; a new state is built with copy.
 */
data class VideoPlayerState(
    val videoAsset: VideoAsset,
    val videoCardType: VideoCardType,
    val isVideoReady: Boolean,
    val shouldShowControls: Boolean,
    val shouldShowThumbnailImage: Boolean,
    val playingState: VideoPlayState,
    val isMuted: Boolean,
    val isFullScreen: Boolean,
    val isFullScreenClicked: Boolean,
    val shouldTrackVideoEvent: Boolean,
    val shouldResume: Boolean,
    val shouldAutoPlay: Boolean,
    val shouldStartPlayingWhenResumed: Boolean,
    val forcePlayVideo: Boolean,
    val videoState: VideoState,
    val currentProgress: Long,
    val duration: Long,
    val isAdPlaying: Boolean,
    val isLive: Boolean,
    val displayCastIcon: Boolean,
    val castingTitle: String?,
    val playbackLocation: PlaybackLocation,
) {
    /**
     * True only for REMOTE; any other PlaybackLocation gives false.
     */
    fun isRemote() = playbackLocation == PlaybackLocation.REMOTE
}
