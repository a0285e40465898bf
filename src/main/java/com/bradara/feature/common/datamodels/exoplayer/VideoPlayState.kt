/*
 * Lists a video's playback states; each helper tests for exactly one state, so isPlaying is false
 * while PLAYING_REMOTELY.
 */
package com.bradara.feature.common.datamodels.exoplayer

/**
 * Where a video's playback stands.
 */
enum class VideoPlayState {
    READY_TO_PLAY,
    PLAYING,
    PLAYING_REMOTELY,
    PAUSED,
    STOPPED;

    fun isPlaying(): Boolean = this == PLAYING

    fun isPlayingRemotely(): Boolean = this == PLAYING_REMOTELY

    fun isPaused(): Boolean = this == PAUSED

    fun isStopped(): Boolean = this == STOPPED
}
