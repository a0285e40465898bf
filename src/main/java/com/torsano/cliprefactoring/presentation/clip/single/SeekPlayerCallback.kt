/*
 * Seeks the ExoPlayer currently held in the shared playback state, read at call time, and does
 * nothing when no player is set.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState

internal class SeekPlayerCallback(
    private val playerState: MutableState<ClipPlaybackState>,
) : (Long) -> Unit {
    override fun invoke(position: Long) {
        playerState.value.currentExoPlayer?.seekTo(position)
    }
}
