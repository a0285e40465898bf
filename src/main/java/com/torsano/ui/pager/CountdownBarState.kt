package com.torsano.ui.pager

/**
 * The countdown bar over a story ad that may not be skipped yet. The default state shows nothing:
 * zero seconds left, zero progress, progress hidden, not blinking.
 */
data class CountdownBarState(
    val shouldShowProgress: Boolean = false,
    val progress: Float = 0.0f,
    val secondsLeft: Int = 0,
    val isBlinking: Boolean = false,
)
