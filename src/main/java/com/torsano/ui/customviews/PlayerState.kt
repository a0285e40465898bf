package com.torsano.ui.customviews

/** The shared player's play state, as its listener reports it. */
enum class PlayerState {
    IDLE,
    Started,
    Paused,
    Ended,
}
