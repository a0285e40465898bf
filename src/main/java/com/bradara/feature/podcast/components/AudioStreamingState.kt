package com.bradara.feature.podcast.components

/** Where an audio stream stands: loading, buffering, playing or stopped. */
enum class AudioStreamingState {
    LOADING,
    BUFFERING,
    PLAYING,
    STOPPED,
}
