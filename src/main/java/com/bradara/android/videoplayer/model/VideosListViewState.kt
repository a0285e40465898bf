package com.bradara.android.videoplayer.model

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoAssetPlaylist
import com.bradara.android.videoplayer.VideoFormat

/**
 * Only isOverFlow, shouldDisplayCastIcon and isPrerollVisible default to false; every other field must be
 * passed.
 */
data class VideosListViewState(
    val videoPlaylist: VideoAssetPlaylist,
    val currentVideoIndex: Int,
    val currentVideoItem: VideoAsset,
    val isAutoInteraction: Boolean,
    val isFullScreenEnabled: Boolean,
    val hideFullScreenIcon: Boolean,
    val displaySwipeUpHint: Boolean,
    val skipAds: Boolean,
    val isOverFlow: Boolean = false,
    val shouldShowControls: Boolean,
    val playbackLocation: PlaybackLocation,
    val isDraggingEvent: Boolean,
    val shouldDisplayCastIcon: Boolean = false,
    val isPrerollVisible: Boolean = false,
) {
    /**
     * Computed on each read from currentVideoItem, not from currentVideoIndex.
     */
    val isPortrait: Boolean
        get() = currentVideoItem.format == VideoFormat.Portrait

    /** The swipe-up hint is not offered in full screen or while a preroll ad shows. */
    fun canShowSwipeUpHint(): Boolean = !isFullScreenEnabled && !isPrerollVisible
}
