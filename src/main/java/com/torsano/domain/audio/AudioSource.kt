package com.torsano.domain.audio

/**
 * The player whose audio a mute state belongs to.
 */
enum class AudioSource {
    STORIES,
    CLIPS
}
