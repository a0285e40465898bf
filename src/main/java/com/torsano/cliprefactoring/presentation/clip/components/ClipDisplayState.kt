package com.torsano.cliprefactoring.presentation.clip.components

/**
 * How far a clip's progress bar is shown: minimized, changing between states, expanded, or
 * expanded while the user scrubs.
 */
enum class ClipDisplayState {
    MINIMIZED,
    IN_BETWEEN,
    EXPANDED,
    SCRUBBING
}
