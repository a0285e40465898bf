/*
 * Pauses the player and stores the given reason in a shared state, so clipPlayer's tap toggle and
 * play overlay can tell why playback stopped.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason

class PauseOnReasonHandler(
    private val player: ExoPlayer,
    private val reasonState: androidx.compose.runtime.MutableState<ClipPlaybackReason>,
) : (ClipPlaybackReason) -> Unit {
    override fun invoke(reason: ClipPlaybackReason) {
        player.pause()
        reasonState.value = reason
    }
}
