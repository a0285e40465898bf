/*
 * Turns a modifier into a single-click toggle for an ExoPlayer: each tap plays or pauses, records
 * the resulting reason in the shared playState, and then runs the matching resume or pause
 * tracking action.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason
import com.torsano.ui.common.SingleClickModifier

internal class PlayPauseModifierFactory(
    private val player: ExoPlayer,
    private val resumeAction: ResumedTrackingAction,
    private val pauseAction: PausedTrackingAction,
    private val playState: MutableState<ClipPlaybackReason>
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // Toggles between a user-initiated pause and playback
        val onClick: () -> Unit = {
            val reason = playState.value
            if (reason == ClipPlaybackReason.USER_INTERACTION ||
                reason == ClipPlaybackReason.HEADPHONES_UNPLUGGED
            ) {
                // A tap resumes a pause recorded as USER_INTERACTION or HEADPHONES_UNPLUGGED. Any
                // other reason, including NONE, makes the tap pause.
                player.play()
                // Clearing the reason to NONE makes the next tap take the pause path.
                playState.value = ClipPlaybackReason.NONE
                resumeAction.invoke()
            } else {
                player.pause()
                // Recording USER_INTERACTION is what lets the following tap resume.
                playState.value = ClipPlaybackReason.USER_INTERACTION
                pauseAction.invoke()
            }
        }

        val singleClickModifier = SingleClickModifier(onClick)
        // The click handler is built once per invoke and run through composed, so
        // SingleClickModifier is applied with the current composer at composition time.
        return modifier.composed(NoInspectorInfo) { singleClickModifier.invoke(this, currentComposer, 0) }
    }
}
