/*
 * Records a newly attached ExoPlayer in the shared playback state, then hands the clip and player
 * to the change callback.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class ClipPlayerChangedHandler(
    private val onClipChanged: ClipPlayingCallback,
    private val playerState: MutableState<ClipPlaybackState>
) : (ClipModel, ExoPlayer) -> Unit {
    override fun invoke(clip: ClipModel, player: ExoPlayer) {
        // Written before the callback runs, so the callback already sees the new player in the
        // state.
        playerState.value = playerState.value.copy(currentExoPlayer = player)
        onClipChanged.invoke(clip, player)
    }
}
