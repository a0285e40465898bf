package com.bradara.feature.common.datamodels.exoplayer

/**
 * Where a video's playback stands.
 */
enum class VideoPlayState {
    READY_TO_PLAY,
    PLAYING,
    PLAYING_REMOTELY,
    PAUSED,
    STOPPED
}
