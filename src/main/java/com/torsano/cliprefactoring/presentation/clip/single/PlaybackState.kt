package com.torsano.cliprefactoring.presentation.clip.single

/**
 * The playback state of a clip that the pager is told about: it plays, it is paused, or it plays
 * again after a pause.
 */
enum class PlaybackState {
    PLAYING,
    PAUSED,
    RESUMED,
}
