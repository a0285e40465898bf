package com.bradara.feature.podcast.components

/** The kinds of audio that the audio player plays. */
enum class AudioStreamingType {
    PODCAST,
    AUDIO_SHOW,
    AUDIO_DESCRIPTIVE,
}
