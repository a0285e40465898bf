package com.torsano.cliprefactoring.presentation.clip.single

import com.getstoryteller.media3.exoplayer.ExoPlayer

/**
 * Holder for playback related state of a clip.
 */
internal data class ClipPlaybackState(
    val isLongScreen: Boolean,
    val currentPositionMs: Long,
    val totalDurationMs: Long,
    val currentExoPlayer: ExoPlayer?,
    val isPaused: Boolean,
    val isScrubbing: Boolean
)
