package com.torsano.cliprefactoring.presentation.clip.utils

/**
 * Why a clip's playback was paused: not at all, by the user, or because headphones were unplugged.
 */
enum class ClipPlaybackReason {
    NONE,
    USER_INTERACTION,
    HEADPHONES_UNPLUGGED
}
