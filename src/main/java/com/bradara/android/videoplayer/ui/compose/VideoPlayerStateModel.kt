/*
 * Immutable snapshot of player state. The defaults describe a loading, paused player with zero
 * progress and duration and its controls hidden.
 */
package com.bradara.android.videoplayer.ui.compose

data class VideoPlayerStateModel(
    val progress: Long = 0,
    val duration: Long = 0,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = true,
    val playbackStarted: Boolean = false,
    val switchToLiveMode: Boolean = false,
    val displayPlayerControls: Boolean = false,
    val switchToAdMode: Boolean = false,
)
