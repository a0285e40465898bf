/*
 * Immutable flags for an autoplay card: whether controls, the title and the thumbnail show, and
 * whether playback is running or has ended.
 */
package com.bradara.android.videoplayer.model

data class AutoPlayCardViewState(
    val shouldShowControls: Boolean,
    val displayTitle: Boolean,
    val isPlaying: Boolean,
    val displayThumbnailImage: Boolean,
    val isVideoEnded: Boolean,
)
