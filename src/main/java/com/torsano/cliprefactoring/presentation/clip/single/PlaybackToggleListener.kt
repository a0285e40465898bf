/*
 * View update callback that plays or pauses the ExoPlayer based on the autoPlay flag, the
 * lifecycle state and the recorded playback reason.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason
import kotlin.jvm.functions.Function1

class PlaybackToggleListener(
    val autoPlay: Boolean,
    val player: com.getstoryteller.media3.exoplayer.ExoPlayer,
    val lifecycleState: State<androidx.lifecycle.Lifecycle.State>,
    val audioFocusState: MutableState<ClipPlaybackReason>
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Playback needs all three conditions: autoPlay set, lifecycle RESUMED and reason NONE.
        // For example, RESUMED with reason USER_INTERACTION still pauses.
        if (autoPlay && lifecycleState.value == Lifecycle.State.RESUMED && audioFocusState.value == ClipPlaybackReason.NONE) {
            player.play()
        } else {
            player.pause()
            // Leaving RESUMED resets any reason to NONE, so returning to RESUMED can play again.
            // While still RESUMED, the reason is kept and the player stays paused.
            if (lifecycleState.value != Lifecycle.State.RESUMED && audioFocusState.value != ClipPlaybackReason.NONE) {
                audioFocusState.value = ClipPlaybackReason.NONE
            }
        }
    }
}
